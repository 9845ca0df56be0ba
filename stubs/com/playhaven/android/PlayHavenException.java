package com.playhaven.android;

/**
 * Stand-in for the PlayHaven SDK: a failure of the SDK.
 */
public class PlayHavenException extends Exception {
}
