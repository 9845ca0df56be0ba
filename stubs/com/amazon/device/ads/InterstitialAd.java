package com.amazon.device.ads;

import android.content.Context;

/**
 * Stand-in for the Amazon Mobile Ads SDK, with no network: a load makes an ad ready at once, and
 * showAd reports it dismissed at once, as a user who closes it.
 */
public class InterstitialAd implements Ad {
	private DefaultAdListener listener;
	private boolean ready;

	public InterstitialAd(Context context) {
	}

	public void setListener(DefaultAdListener listener) {
		this.listener = listener;
	}

	public boolean loadAd() {
		ready = true;
		// onAdLoaded comes at once; the SDK loads later.
		listener.onAdLoaded(this, new AdProperties());
		return true;
	}

	public boolean isReady() {
		return ready;
	}

	public boolean showAd() {
		if (!ready) {
			return false;
		}
		ready = false;
		listener.onAdDismissed(this);
		return true;
	}
}
