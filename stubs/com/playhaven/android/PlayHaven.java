package com.playhaven.android;

import android.content.Context;

/**
 * Stand-in for the PlayHaven SDK: configure, which has no server to reach and never fails.
 */
public class PlayHaven {
	public static void configure(Context context, String token, String secret) throws PlayHavenException {
	}
}
