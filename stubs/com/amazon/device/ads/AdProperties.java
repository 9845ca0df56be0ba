package com.amazon.device.ads;

/**
 * Stand-in for the Amazon Mobile Ads SDK: what a loaded ad is; the stand-in tells nothing of it.
 */
public class AdProperties {
}
