package com.supersonic.mediationsdk.sdk;

import android.app.Activity;

/**
 * Stand-in for the Supersonic SDK's interstitial agent, with no network: a load makes an
 * interstitial ready at once, and show reports it opened, shown and closed, as a user who closes
 * it.
 */
public class Supersonic {
	private InterstitialListener listener;
	private volatile boolean ready;

	public void setInterstitialListener(InterstitialListener listener) {
		this.listener = listener;
	}

	public void initInterstitial(Activity activity, String appKey, String userId) {
		listener.onInterstitialInitSuccess();
	}

	public void loadInterstitial() {
		ready = true;
		listener.onInterstitialReady();
	}

	public boolean isInterstitialReady() {
		return ready;
	}

	public void showInterstitial() {
		if (ready) {
			ready = false;
			listener.onInterstitialOpen();
			listener.onInterstitialShowSuccess();
			listener.onInterstitialClose();
		}
	}
}
