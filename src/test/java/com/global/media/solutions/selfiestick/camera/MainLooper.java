package com.global.media.solutions.selfiestick.camera;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.shadows.ShadowLog;

/**
 * Plays the UI thread for the ad mediator's own thread, which waits on it.
 */
public class MainLooper {
	/**
	 * Idles the main looper until an adapter has logged the message, for at most ten seconds.
	 */
	public static void idleUntilLogged(String message) throws InterruptedException {
		// 1000 rounds with a 10 ms sleep each give about ten seconds.
		for (int i = 0; i < 1000; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			// Any matching entry logged so far in the test counts, not only new ones.
			for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
				if (item.msg.equals(message)) {
					return;
				}
			}
			// The sleep lets the mediator's thread run and post to the main looper.
			Thread.sleep(10);
		}
		fail("Not logged: " + message);
	}
}
