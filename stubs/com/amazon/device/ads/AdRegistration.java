package com.amazon.device.ads;

/**
 * Stand-in for the Amazon Mobile Ads SDK: holds the app key that loads need.
 */
public class AdRegistration {
	static String appKey;

	public static void setAppKey(String key) {
		appKey = key;
	}
}
