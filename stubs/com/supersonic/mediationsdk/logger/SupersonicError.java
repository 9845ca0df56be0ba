package com.supersonic.mediationsdk.logger;

/**
 * Stand-in for the Supersonic SDK: why an interstitial call failed.
 */
public class SupersonicError {
	private final String message;

	public SupersonicError(String message) {
		this.message = message;
	}

	public String getErrorMessage() {
		return message;
	}
}
