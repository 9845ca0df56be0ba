package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads (AdMob): the callbacks an InterstitialAd reports to.
 */
public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdClosed() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
