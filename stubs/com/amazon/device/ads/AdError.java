package com.amazon.device.ads;

/**
 * Stand-in for the Amazon Mobile Ads SDK: why a load failed; the stand-in's loads never fail.
 */
public interface AdError {
	String getMessage();
}
