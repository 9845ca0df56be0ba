package com.supersonic.mediationsdk.sdk;

/**
 * Stand-in for the Supersonic SDK: hands out the one interstitial agent.
 */
public class SupersonicFactory {
	private static final Supersonic instance = new Supersonic();

	public static Supersonic getInstance() {
		return instance;
	}
}
