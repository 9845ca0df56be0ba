package com.amazon.device.ads;

/**
 * Stand-in for the Amazon Mobile Ads SDK: why a load failed.
 */
public class AdError {
	private final String message;

	AdError(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}
}
