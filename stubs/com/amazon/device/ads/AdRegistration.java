package com.amazon.device.ads;

/**
 * Stand-in for the Amazon Mobile Ads SDK: registration of the app key, which has no server to reach.
 */
public class AdRegistration {
	public static void setAppKey(String key) {
	}
}
