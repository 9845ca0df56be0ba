package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK: why a load failed.
 */
public class AdError {
	private final String message;

	AdError(String message) {
		this.message = message;
	}

	public String getErrorMessage() {
		return message;
	}
}
