package com.dalraria.mediationcontrol;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.global.media.solutions.selfiestick.camera.LauncherActivity;
import com.global.media.solutions.selfiestick.camera.MainLooper;
import com.global.media.solutions.selfiestick.camera.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The mediator as the launcher joins it, over the ad SDK stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class AdMediatorTest {
	private LauncherActivity launcher;

	@Before
	public void start() throws InterruptedException {
		launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
		// onResume shows the first network's ad: AdColony plays each video once and is not
		// ready after that.
		MainLooper.idleUntilLogged("AdColony showInterstitial");
	}

	@Test
	public void backPassesOverANetworkWithNoAdAndFinishesOnClose() throws InterruptedException {
		// Back asks for an ad with exit; AdColony has none left, so Chartboost shows next.
		launcher.onBackPressed();
		MainLooper.idleUntilLogged("CB showInterstitial");
		// Runs what the close left on the main looper before the check.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(launcher.isFinishing());
	}

	@Test
	public void moreShowsAnAdAndTheLauncherStays() throws InterruptedException {
		// Same walk as back, but without exit, so the close leaves the launcher open.
		launcher.findViewById(R.id.more).performClick();
		MainLooper.idleUntilLogged("CB showInterstitial");
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(launcher.isFinishing());
	}
}
