package com.unity3d.ads.android;

/**
 * Stand-in for Unity Ads: the callbacks of the SDK.
 */
public interface IUnityAdsListener {
	void onFetchCompleted();

	void onFetchFailed();

	void onShow();

	void onVideoStarted();

	void onVideoCompleted(String itemId, boolean skipped);

	void onHide();
}
