package com.appnext.appnextinterstitial;

/**
 * Stand-in for the Appnext SDK: a callback that InterstitialManager holds.
 */
public interface OnAdClosed {
	void onAdClosed();
}
