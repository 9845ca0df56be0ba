package com.playhaven.android;

import android.content.Context;

/**
 * Stand-in for the PlayHaven SDK: configure checks that a token and a secret are given.
 */
public class PlayHaven {
	public static void configure(Context context, String token, String secret) throws PlayHavenException {
		if (token == null || token.isEmpty() || secret == null || secret.isEmpty()) {
			throw new PlayHavenException("A token and a secret are needed");
		}
	}
}
