package com.google.android.gms.ads.purchase;

/**
 * Stand-in for Google Mobile Ads (AdMob): told of in-app purchases made from an ad, which the
 * stand-in ads never offer.
 */
public interface PlayStorePurchaseListener {
	boolean isValidPurchase(String productId);

	void onInAppPurchaseFinished(InAppPurchaseResult result);
}
