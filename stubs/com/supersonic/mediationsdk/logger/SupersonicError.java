package com.supersonic.mediationsdk.logger;

/**
 * Stand-in for the Supersonic SDK: why an interstitial call failed; the stand-in's never fail.
 */
public interface SupersonicError {
	String getErrorMessage();
}
