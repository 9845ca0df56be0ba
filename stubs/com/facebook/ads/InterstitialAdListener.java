package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK: the callbacks of an InterstitialAd.
 */
public interface InterstitialAdListener {
	void onError(Ad ad, AdError adError);

	void onAdLoaded(Ad ad);

	void onInterstitialDisplayed(Ad ad);

	void onInterstitialDismissed(Ad ad);

	void onAdClicked(Ad ad);
}
