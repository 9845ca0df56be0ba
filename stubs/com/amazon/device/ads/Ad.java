package com.amazon.device.ads;

/**
 * Stand-in for the Amazon Mobile Ads SDK: an ad, as its listener sees it.
 */
public interface Ad {
}
