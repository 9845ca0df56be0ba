package com.jirbo.adcolony;

/**
 * Stand-in for the AdColony SDK: how an ad's attempt to play ended.
 */
public class AdColonyAd {
	boolean shown;
	boolean skipped;

	public boolean shown() {
		return shown;
	}

	public boolean skipped() {
		return skipped;
	}

	public boolean canceled() {
		return false;
	}
}
