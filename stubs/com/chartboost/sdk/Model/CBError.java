package com.chartboost.sdk.Model;

/**
 * Stand-in for the Chartboost SDK: why an impression failed; the stand-in's never fail.
 */
public class CBError {
	public enum CBImpressionError {
	}
}
