package com.mopub.mobileads;

/**
 * Stand-in for the MoPub SDK: why an interstitial failed to load.
 */
public enum MoPubErrorCode {
	MISSING_AD_UNIT_ID
}
