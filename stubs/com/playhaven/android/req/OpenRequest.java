package com.playhaven.android.req;

import android.content.Context;

/**
 * Stand-in for the PlayHaven SDK: the session's open request, which has no server to reach.
 */
public class OpenRequest {
	public void send(Context context) {
	}
}
