package com.dalraria.mediationcontrol;

import java.util.Comparator;
import java.util.HashMap;

//Sorts ad items by their priority string
class AdMediatorClosure implements Comparator<HashMap<String,String>>
{
	final AdMediator mediator; // owning mediator
	AdMediatorClosure(AdMediator mediator)
	{
		this.mediator = mediator;
	}
	/**
	 * Priorities compare as strings, so "10" sorts before "9". An item lacking "priority" compares
	 * equal to any other item, and a null priority value would throw.
	 */
	public int compare(HashMap<String,String> lhs, HashMap<String,String> rhs)
	{
		int result = 0;
		if ((lhs.containsKey("priority")) && (rhs.containsKey("priority"))) // make sure we have priority field in ad items
		{
			String prop1 = lhs.get("priority"); // left priority
			String prop2 = rhs.get("priority"); // right priority
			result = prop1.compareTo(prop2); // compare them
		}
		return result;
	}
};
