package com.chartboost.sdk.Model;

/**
 * Stand-in for the Chartboost SDK: why an impression failed.
 */
public class CBError {
	public enum CBImpressionError {
		SESSION_NOT_STARTED
	}
}
