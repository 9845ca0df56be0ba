/*
 * Sends media button broadcasts through the application, as the system would, and checks that one
 * press captures a picture and the next returns to the preview.
 */
package com.global.media.solutions.selfiestick.camera;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The selfie stick's button, sent as the system sends it to the receiver in the manifest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CameraScreenTest.JpegCamera.class)
public class RemoteControlReceiverTest {
	@Test
	public void aPressTakesAPictureAndTheNextGoesBackToThePreview() throws InterruptedException {
		Robolectric.buildActivity(LauncherActivity.class).setup();
		MainLooper.idleUntilLogged("AdColony showInterstitial");
		// Reuses CameraScreenTest's setup by calling start directly; the JpegCamera shadow comes
		// from this class's own Config.
		CameraScreenTest screen = new CameraScreenTest();
		screen.start();

		press();
		assertTrue(screen.current() instanceof ImageFragment);
		press();
		assertSame(screen.camera.previewFrag, screen.current());
	}

	private static void press() {
		// Each press is a key-down broadcast followed by a key-up one, with the main looper idled
		// after each so it is delivered before the next; the pair must count as a single action.
		for (int action : new int[] { KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP }) {
			RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_MEDIA_BUTTON)
					.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(action, KeyEvent.KEYCODE_HEADSETHOOK)));
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
