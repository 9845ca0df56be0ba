package com.appnext.appnextinterstitial;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Appnext SDK, with no network: caching a placement makes its ad ready at once,
 * and showing a ready ad reports it closed at once, as a user who closes it.
 */
public class InterstitialManager {
	private static final Set<String> cached = new HashSet<String>();
	private static OnAdLoaded onAdLoaded;
	private static OnAdClosed onAdClosed;

	public static void setOnVideoEndedCallback(OnVideoEnded callback) {
	}

	public static void setOnAdLoadedCallback(OnAdLoaded callback) {
		onAdLoaded = callback;
	}

	public static void setOnAdClickedCallback(OnAdClicked callback) {
	}

	public static void setOnAdClosedCallback(OnAdClosed callback) {
		onAdClosed = callback;
	}

	public static void setOnAdErrorCallback(OnAdError callback) {
	}

	public static void cacheInterstitial(Activity activity, String placementId, int type) {
		cached.add(placementId);
		if (onAdLoaded != null) {
			onAdLoaded.adLoaded();
		}
	}

	public static void showInterstitial(Activity activity, String placementId, int type) {
		if (cached.remove(placementId) && onAdClosed != null) {
			onAdClosed.onAdClosed();
		}
	}
}
