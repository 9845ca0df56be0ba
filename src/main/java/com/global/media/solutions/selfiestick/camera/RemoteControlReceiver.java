package com.global.media.solutions.selfiestick.camera;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hands the selfie stick's media button broadcasts to the last Dmax given.
 */
public class RemoteControlReceiver extends BroadcastReceiver {
	/**
	 * Static, since the system creates its own instance from the manifest.
	 */
	private static Dmax dmax;

	/**
	 * The system builds the receiver with this constructor; it keeps whatever Dmax was set last.
	 */
	public RemoteControlReceiver() {
	}

	public RemoteControlReceiver(Dmax d) {
		// Replaces the Dmax for every instance, including those the system builds.
		dmax = d;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// A press arrives as key-down and key-up; the isCam toggle in handleClick makes the pair
		// one action.
		if (Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction()) && dmax != null) {
			dmax.handleClick();
		}
	}
}
