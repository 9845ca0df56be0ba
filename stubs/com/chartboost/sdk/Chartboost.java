package com.chartboost.sdk;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Chartboost SDK, with no network: caching a location makes its
 * interstitial ready at once, and showing it reports it closed at once, as a user who closes it.
 */
public class Chartboost {
	private static final Set<String> cached = new HashSet<String>();
	private static ChartboostDelegate delegate;

	public static void startWithAppId(Activity activity, String appId, String appSignature) {
	}

	public static void onCreate(Activity activity) {
	}

	public static void onStart(Activity activity) {
	}

	public static void onStop(Activity activity) {
	}

	public static void onDestroy(Activity activity) {
	}

	public static void setImpressionsUseActivities(boolean useActivities) {
	}

	public static void setDelegate(ChartboostDelegate d) {
		delegate = d;
	}

	public static void cacheInterstitial(String location) {
		cached.add(location);
		// Reports didCacheInterstitial before returning; the SDK reports it after loading.
		delegate.didCacheInterstitial(location);
	}

	public static boolean hasInterstitial(String location) {
		return cached.contains(location);
	}

	public static void showInterstitial(String location) {
		if (cached.remove(location)) {
			delegate.didCloseInterstitial(location);
		}
	}
}
