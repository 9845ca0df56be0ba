package com.google.android.gms.ads.purchase;

/**
 * Stand-in for Google Mobile Ads (AdMob): the result of an in-app purchase made from an ad.
 */
public interface InAppPurchaseResult {
	int getResultCode();
}
