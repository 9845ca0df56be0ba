/*
 * Drives MainActivity through capture, retake, back and resume on a faked camera, checking how the
 * taken picture is turned, mirrored, shown and saved, and which fragment fills the container.
 * start registers one camera, encodes a known picture as the JPEG takePicture will deliver, and
 * fires the surface callbacks by hand so the view connects. Ad requests run on the mediator's own
 * thread, so tests expecting an ad wait through MainLooper.
 */
package com.global.media.solutions.selfiestick.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.SurfaceHolder;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * The camera screen, with Robolectric as the device: the test plays the display, and the camera
 * hands over a JPEG that the test made.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CameraScreenTest.JpegCamera.class)
public class CameraScreenTest {
	@Implements(Camera.class)
	public static class JpegCamera extends ShadowCamera {
		/**
		 * Static because Robolectric creates the shadow instances; start reassigns it for every
		 * test, and a test may swap it before capturing, as the empty-image test does.
		 */
		static byte[] jpeg;
		@RealObject
		private Camera camera;

		@Implementation
		@Override
		protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback callback) {
			// Delivers the JPEG synchronously on the caller's thread and never calls shutter or
			// raw.
			callback.onPictureTaken(jpeg, camera);
		}

		/** Like a device, hands out a copy: a change counts once setParameters applies it. */
		@Implementation
		@Override
		protected Camera.Parameters getParameters() {
			// Builds Parameters tied to this camera and fills it from the flattened current
			// settings, so edits to the copy do not reach the camera.
			Camera.Parameters copy = ReflectionHelpers.callConstructor(Camera.Parameters.class,
					ReflectionHelpers.ClassParameter.from(Camera.class, camera));
			copy.unflatten(super.getParameters().flatten());
			return copy;
		}
	}

	ActivityController<MainActivity> controller;
	MainActivity camera;

	/**
	 * Starts the camera screen with a front camera, and a 16x8 white picture whose top-left
	 * 8x4 quarter is red.
	 */
	@Before
	public void start() {
		Camera.CameraInfo front = new Camera.CameraInfo();
		front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
		ShadowCamera.addCameraInfo(0, front);
		Bitmap picture = Bitmap.createBitmap(16, 8, Bitmap.Config.ARGB_8888);
		picture.eraseColor(Color.WHITE);
		Paint red = new Paint();
		red.setColor(Color.RED);
		new Canvas(picture).drawRect(0, 0, 8, 4, red);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Quality 100 keeps colours close, but JPEG still shifts them, which isRed tolerates.
		picture.compress(Bitmap.CompressFormat.JPEG, 100, out);
		JpegCamera.jpeg = out.toByteArray();

		controller = Robolectric.buildActivity(MainActivity.class).setup();
		camera = controller.get();
		CustomCamera view = camera.previewFrag.camera;
		// Robolectric's fake holder never creates a surface on its own, so each registered
		// callback is told here; without it the view would stay unconnected.
		for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(view.getHolder());
		}
		assertTrue(view.isConnected);
	}

	@Test
	public void captureShowsTheTurnedMirroredPictureAndSavesIt() throws InterruptedException {
		File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), AppConstant.folderName);
		camera.findViewById(R.id.capture).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(current() instanceof ImageFragment);
		// Turned 270 degrees and mirrored: the red top-left quarter lands bottom-right.
		Bitmap shown = camera.fxBitmap;
		assertEquals(8, shown.getWidth());
		assertEquals(16, shown.getHeight());
		// The swapped size, 16x8 becoming 8x16, shows the quarter turn; red at (6,13) with none at
		// bottom-left (1,13) or top-right (6,2) pins the quarter to the bottom-right.
		assertTrue(isRed(shown.getPixel(6, 13)));
		assertFalse(isRed(shown.getPixel(1, 13)));
		assertFalse(isRed(shown.getPixel(6, 2)));
		ImageView im = (ImageView) camera.findViewById(R.id.im);
		assertSame(shown, ((BitmapDrawable) im.getDrawable()).getBitmap());
		// One capture must save exactly one file in the app's Pictures folder.
		assertEquals(1, folder.list().length);
		MainLooper.idleUntilLogged("AdColony showInterstitial");

		camera.findViewById(R.id.retake).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(camera.previewFrag, current());
	}

	@Test
	public void openingAppliesTheFlashAndTheSizes() {
		// Read through the copying getParameters, so these values show only what the screen passed
		// to setParameters.
		Camera.Parameters applied = camera.previewFrag.camera.getCamera().getParameters();
		assertEquals(Camera.Parameters.FLASH_MODE_ON, applied.getFlashMode());
		assertEquals(320, applied.getPreviewSize().width);
		assertEquals(320, applied.getPictureSize().width);
	}

	@Test
	public void aDeviceWithOnlyABackCameraTakesPicturesWithIt() {
		ShadowCamera.clearCameraInfo();
		Camera.CameraInfo back = new Camera.CameraInfo();
		back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
		ShadowCamera.addCameraInfo(0, back);
		CustomCamera view = camera.previewFrag.camera;
		// Calling surfaceCreated again makes the view reconnect and pick up the back camera now
		// registered as id 0.
		view.surfaceCreated(view.getHolder());
		assertTrue(view.isConnected);
		camera.findViewById(R.id.capture).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Turned 90 degrees and not mirrored: the red top-left quarter lands top-right.
		assertTrue(isRed(camera.fxBitmap.getPixel(6, 2)));
		assertFalse(isRed(camera.fxBitmap.getPixel(1, 2)));
	}

	@Test
	public void backGoesFromThePictureToThePreviewAndThenCloses() {
		camera.findViewById(R.id.capture).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		camera.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(camera.previewFrag, current());
		assertFalse(camera.isFinishing());
		camera.onBackPressed();
		assertTrue(camera.isFinishing());
	}

	@Test
	public void aPictureWithNoImageLeavesThePreview() {
		JpegCamera.jpeg = new byte[0];
		camera.findViewById(R.id.capture).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Empty bytes decode to null, and the screen stays on the preview rather than opening a
		// picture.
		assertSame(camera.previewFrag, current());
	}

	@Test
	public void resumingAfterAPauseShowsAnAd() throws InterruptedException {
		controller.pause().resume();
		MainLooper.idleUntilLogged("AdColony showInterstitial");
	}

	@Test
	public void decodingSamplesLargePicturesDownByPowersOfTwo() {
		// The picture is 16x8. For 4x2 the sample size doubles to 2 (8x4), then 4 (4x2), and stops
		// since 16/8 is below 4, giving width 4; for 5x2 it stops at 2 because 16/4 is below 5,
		// giving 8; for 16x8 even one halving is too small, so width stays 16.
		assertEquals(4, BmpUtils.decodeByteArray(JpegCamera.jpeg, 4, 2).getWidth());
		assertEquals(8, BmpUtils.decodeByteArray(JpegCamera.jpeg, 5, 2).getWidth());
		assertEquals(16, BmpUtils.decodeByteArray(JpegCamera.jpeg, 16, 8).getWidth());
	}

	/**
	 * Package-private so RemoteControlReceiverTest can read the container's fragment too.
	 */
	Fragment current() {
		return camera.getSupportFragmentManager().findFragmentById(R.id.fragcontainer);
	}

	private static boolean isRed(int pixel) {
		return Color.red(pixel) > 200 && Color.green(pixel) < 80 && Color.blue(pixel) < 80;
	}
}
