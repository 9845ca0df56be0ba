package com.unity3d.ads.android;

import android.app.Activity;

/**
 * Stand-in for Unity Ads, with no network: init fetches a video at once, and show plays it as a
 * user who skips it and closes the ad.
 */
public class UnityAds {
	private static IUnityAdsListener listener;
	private static boolean fetched;
	private static String zone = "";

	public static void init(Activity activity, String gameId, IUnityAdsListener l) {
		listener = l;
		fetched = true;
		listener.onFetchCompleted();
	}

	public static void setListener(IUnityAdsListener l) {
		listener = l;
	}

	public static boolean canShow() {
		return fetched;
	}

	public static void setZone(String zoneId) {
		zone = zoneId;
	}

	public static boolean show() {
		if (!fetched) {
			return false;
		}
		fetched = false;
		listener.onShow();
		listener.onVideoStarted();
		listener.onVideoCompleted(zone, true);
		listener.onHide();
		return true;
	}
}
