package com.playhaven.android;

import android.content.Context;

import java.util.HashMap;

/**
 * Stand-in for the PlayHaven SDK, with no network: a preload makes the placement's content ready
 * at once. FullScreen shows the content of the placement last preloaded under its name.
 */
public class Placement {
	private static final HashMap<String, Placement> preloaded = new HashMap<String, Placement>();
	private final String name;
	private PlacementListener listener;

	public Placement(String name) {
		this.name = name;
	}

	public void setListener(PlacementListener listener) {
		this.listener = listener;
	}

	public PlacementListener getListener() {
		return listener;
	}

	public void preload(Context context) {
		synchronized (preloaded) {
			preloaded.put(name, this);
		}
		listener.contentLoaded(this);
	}

	/**
	 * Takes the ready content of the named placement, or null when none is ready.
	 */
	public static Placement take(String name) {
		synchronized (preloaded) {
			return preloaded.remove(name);
		}
	}
}
