package com.mopub.mobileads;

import android.app.Activity;

/**
 * Stand-in for the MoPub SDK, with no network: a load makes an ad ready at once,
 * and show reports it shown and then dismissed, as a user who closes it.
 */
public class MoPubInterstitial {
	private InterstitialAdListener listener;
	private boolean ready;

	public interface InterstitialAdListener {
		void onInterstitialLoaded(MoPubInterstitial interstitial);

		void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

		void onInterstitialShown(MoPubInterstitial interstitial);

		void onInterstitialClicked(MoPubInterstitial interstitial);

		void onInterstitialDismissed(MoPubInterstitial interstitial);
	}

	public MoPubInterstitial(Activity activity, String adUnitId) {
	}

	public void setInterstitialAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public void load() {
		ready = true;
		listener.onInterstitialLoaded(this);
	}

	public boolean isReady() {
		return ready;
	}

	public boolean show() {
		if (!ready) {
			return false;
		}
		ready = false;
		listener.onInterstitialShown(this);
		listener.onInterstitialDismissed(this);
		return true;
	}
}
