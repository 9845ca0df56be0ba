package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK: why a load failed; the stand-in's loads never
 * fail.
 */
public interface AdError {
	String getErrorMessage();
}
