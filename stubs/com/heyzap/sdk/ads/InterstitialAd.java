package com.heyzap.sdk.ads;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Heyzap SDK, with no network: fetching a tag makes its ad available at once,
 * and displaying it reports it shown and then hidden, as a user who closes it.
 */
public class InterstitialAd {
	private static final Set<String> fetched = new HashSet<String>();
	private static HeyzapAds.OnStatusListener listener;

	public static void setOnStatusListener(HeyzapAds.OnStatusListener l) {
		listener = l;
	}

	public static void fetch(String tag) {
		fetched.add(tag);
		if (listener != null) {
			listener.onAvailable(tag);
		}
	}

	public static boolean isAvailable(String tag) {
		return fetched.contains(tag);
	}

	public static void display(Activity activity, String tag) {
		if (fetched.remove(tag) && listener != null) {
			listener.onShow(tag);
			listener.onHide(tag);
		}
	}
}
