/*
 * Starts LauncherActivity through the launcher intent its manifest declares and checks each
 * control: the rate dialog, the icons' store links, the camera screen and the exit dialog. Each
 * start waits until the first-priority network has shown the ad onResume asks for, so later
 * assertions do not race the mediator's thread.
 */
package com.global.media.solutions.selfiestick.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v4.app.DialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
	private LauncherActivity launcher;

	@Before
	public void startFromManifest() throws InterruptedException {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
		// Fails unless the manifest resolves the launcher intent to LauncherActivity.
		assertEquals(LauncherActivity.class.getName(), info.activityInfo.name);
		launcher = Robolectric.buildActivity(LauncherActivity.class, main).setup().get();
		// onResume asks for an interstitial; the first network in priority shows one.
		MainLooper.idleUntilLogged("AdColony showInterstitial");
	}

	@Test
	public void startsWithItsLayout() {
		assertNotNull(launcher.findViewById(R.id.ll2));
		assertFalse(launcher.isFinishing());
	}

	@Test
	public void rateOpensThisAppsStorePage() {
		launcher.findViewById(R.id.rate).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Found by the tag "RateFragment", so the launcher must add the dialog under that tag.
		DialogFragment rate = (DialogFragment) launcher.getSupportFragmentManager().findFragmentByTag("RateFragment");
		assertNotNull(rate);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The expected id is the test application's own package, which RateFragment reads at click
		// time.
		assertStorePage("com.global.media.solutions.selfiestick.camera");
	}

	@Test
	public void iconsOpenTheirAppsStorePages() {
		// getNextStartedActivity hands out intents in launch order and removes them, so each check
		// reads the intent of the click just before it.
		launcher.findViewById(R.id.ic1).performClick();
		assertStorePage("com.global.media.solutions.charm.mix");
		launcher.findViewById(R.id.ic2).performClick();
		assertStorePage("com.global.media.solutions.photo.background.changer");
	}

	@Test
	public void camMainStartsTheCameraScreen() {
		launcher.findViewById(R.id.cammain).performClick();
		Intent started = shadowOf(launcher).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void exitAlertFinishesOnYesOnly() {
		launcher.ExitAlert(launcher);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// No leaves the launcher running and only Yes finishes it, each checked on a freshly
		// opened dialog.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(launcher.isFinishing());
		launcher.ExitAlert(launcher);
		dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(launcher.isFinishing());
	}

	private void assertStorePage(String packageName) {
		Intent started = shadowOf(launcher).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("market://details?id=" + packageName, started.getDataString());
	}
}
