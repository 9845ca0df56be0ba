package com.mopub.mobileads;

/**
 * Stand-in for the MoPub SDK: why an interstitial failed to load; the stand-in's loads never
 * fail.
 */
public enum MoPubErrorCode {
}
