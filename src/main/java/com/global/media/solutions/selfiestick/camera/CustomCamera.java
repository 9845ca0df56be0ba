/*
 * A SurfaceView that owns one android.hardware.Camera and shows its preview on its own surface.
 * The surface callbacks drive the lifecycle: creation opens a camera through cameraOpen, a size
 * change starts preview once isConnected is set, and destruction stops and releases it. front and
 * back close the current camera and reopen one facing the other way. Both record rotation, and
 * getAngle passes it to the picture callback so it knows how to turn the captured image. Flash
 * choices made through flash are kept in fl and applied again when back reopens the rear camera.
 * When a camera fails to open, a dialog that cannot be cancelled appears, and its OK button ends
 * the process.
 */
package com.global.media.solutions.selfiestick.camera;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.hardware.Camera;
import android.os.Build;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.List;

class CustomCamera extends SurfaceView implements SurfaceHolder.Callback {
	SurfaceHolder holder;
	Camera camera;
	/**
	 * Set to true only by cameraOpen on success, and cleared by a failed open in any path;
	 * surfaceChanged starts preview only while it is true.
	 */
	boolean isConnected = false;
	Context ctx;
	int wd,ht;
	int x = 0;
	boolean front = false;
	boolean flash = false;
	/**
	 * Angle in degrees read through getAngle: 90 after the back camera opens, 270 after the front
	 * one, whose pictures the capture path also mirrors.
	 */
	int rotation=90;
	/**
	 * fl holds the last flash state set by flash (0 off, 1 on); back also treats 2 as auto. width
	 * and height are the display size used to pick matching preview and picture sizes.
	 */
	int fl = 0, width, height;

	/**
	 * wid and hg are the display size in pixels. Registering this view as the holder's callback is
	 * what makes the surface events below open and release the camera.
	 */
	CustomCamera(Context context, int wid, int hg) {
		super(context);
		ctx = context;
		width = wid;
		height = hg;
		holder = getHolder();
		holder.addCallback(this);
		// Push-buffer surfaces are what camera preview draws into on older platform releases;
		// newer releases set this type on their own.
		holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		// The display is turned 90 degrees before preview so the portrait screen shows the
		// sensor's landscape frames upright.
		if (isConnected) {
			camera.setDisplayOrientation(90);
			camera.startPreview();
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		cameraOpen();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Preview is stopped before release, and camera is nulled so that cameraRelease and the
		// preview helpers skip a camera that is already released.
		while (camera != null) {
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}

	/**
	 * Left empty, since the view has no children to position.
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
	}

	/**
	 * Shutter and raw callbacks are null, so only the JPEG data reaches imageCallback once capture
	 * ends; a camera must be open when this is called.
	 */
	public void takePicture(Camera.PictureCallback imageCallback) {

		camera.takePicture(null, null, imageCallback);

	}

	@SuppressLint("NewApi")
	private int findFrontFacingCamera() {
		int cameraId = -1;
		// Search for the front facing camera
		int numberOfCameras = Camera.getNumberOfCameras();
		for (int i = 0; i < numberOfCameras; i++) {
			Camera.CameraInfo info = new Camera.CameraInfo();
			Camera.getCameraInfo(i, info);
			if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
				cameraId = i;
				Log.d("cam", "Camera found");
				break;
			}
		}
		return cameraId;
	}

	@SuppressLint("NewApi")
	private int findBackFacingCamera() {
		int cameraId = -1;
		// Search for the back facing camera
		int numberOfCameras = Camera.getNumberOfCameras();
		for (int i = 0; i < numberOfCameras; i++) {
			Camera.CameraInfo info = new Camera.CameraInfo();
			Camera.getCameraInfo(i, info);
			if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
				cameraId = i;
				Log.d("cam", "Camera found");
				break;
			}
		}
		return cameraId;
	}

	@SuppressLint("NewApi")
	public boolean front() {
		int num = Camera.getNumberOfCameras();
		String model = null;
		if (num > 1) {
			camera.stopPreview();
			camera.release();
			camera = null;
			int id = findFrontFacingCamera();
			try {
				model = getDeviceName();
				camera = Camera.open(id);
				camera.setPreviewDisplay(holder);
				Camera.Parameters params = camera.getParameters();
				// Size matching is skipped when the model name contains this string, which leaves
				// the driver's default sizes in place.
				if (!model.contains("XT910")) {
					Camera.Size size = getBestPreviewSize(width, height, params);
					params.setPreviewSize(size.width, size.height);
					Camera.Size size1 = getBestPictureSize(width, height, params);
					params.setPictureSize(size1.width, size1.height);
				}
				camera.setParameters(params);
				camera.setDisplayOrientation(90);				
				camera.startPreview();
			} catch (Exception e) {
				e.printStackTrace();
				AlertDialog ad = new AlertDialog.Builder(ctx).create();
				// This blocks the 'BACK' button
				ad.setCancelable(false);
				ad.setTitle("Camera Failed!");
				ad.setMessage("Sorry could not connect to camera service.Camera is in use by another application please restart your phone!");
				ad.setButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						System.exit(0);
					}
				});
				ad.show();
				e.printStackTrace();
				isConnected = false;
			}
			// These are set even when opening failed, so getAngle still reports 270 for the
			// mirrored capture path.
			front = true;
			rotation = 270;
		} else {
			x = 1;
			front = false;
		}
		return front;
	}
	@SuppressLint("NewApi")
	public int back() {
		int num = Camera.getNumberOfCameras();
		String model = null;
		if (num > 0) {
			camera.stopPreview();
			camera.release();
			camera = null;
			int id = findBackFacingCamera();
			try {
				model = getDeviceName();
				camera = Camera.open(id);
				camera.setPreviewDisplay(holder);
				camera.setDisplayOrientation(90);
				Camera.Parameters params = camera.getParameters();
				if(fl == 0)
				{
					params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
				}
				else if(fl == 1)
				{				
				Log.d("max", "moel---"+model);
				// For this model the flash stays lit as a torch instead of firing at capture.
				if(model.contains("Nexus 4")) 
				{  	
					params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);  			
				}
				else
				{
					params.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
				}
				}
				else if(fl == 2)
				{
					params.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
				}
				if (!model.contains("XT910")) {
					Camera.Size size = getBestPreviewSize(width, height, params);
					params.setPreviewSize(size.width, size.height);
					Camera.Size size1 = getBestPictureSize(width, height, params);
					params.setPictureSize(size1.width, size1.height);
				}
				camera.setParameters(params);
				camera.startPreview();
				// Set only after preview has started, so a failed reopen keeps the previous angle.
				rotation = 90;
				
				
			} catch (Exception e) {
				e.printStackTrace();
				AlertDialog ad = new AlertDialog.Builder(ctx).create();
				// This blocks the 'BACK' button
				ad.setCancelable(false);
				ad.setTitle("Camera Failed!");
				ad.setMessage("Sorry could not connect to camera service.Camera is in use by another application please restart your phone!");
				ad.setButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						System.exit(0);
					}
				});
				ad.show();
				e.printStackTrace();
				isConnected = false;
			}
			x = 1;
		}
		return x;
	}

	/**
	 * Returns Build.MODEL, the string that the open paths match against to choose flash and size
	 * handling.
	 */
	public String getDeviceName() {
		String model = Build.MODEL;
		Log.d("max", model);
		return model;
	}

	/**
	 * Toggles the flash. An argument of 0 turns it on and returns 1; an argument of 1 turns it off
	 * and returns 0, so callers can pass the result back in on the next call. Any other value
	 * changes no mode and is returned unchanged. fl records the new state for back. Sizes are
	 * picked again before setParameters: for a 1080x1920 display, any supported size of 2073600
	 * pixels is chosen.
	 */
	public int flash(int flash) {
		Camera.Parameters parameters = camera.getParameters();
		if (flash == 0) {
			parameters.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
			flash = 1;
			fl = 1;
		} else if (flash == 1) {
			parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
			flash = 0;
			fl = 0;
		}
		Camera.Size size = getBestPreviewSize(width, height, parameters);
		parameters.setPreviewSize(size.width, size.height);
		Camera.Size size1 = getBestPictureSize(width, height, parameters);
		parameters.setPictureSize(size1.width, size1.height);
		camera.setParameters(parameters);
		return flash;
	}

	

	/**
	 * Picks the supported preview size whose pixel count equals width*height, and falls back to
	 * the first listed size. The match is by area only, so 1920x1080 matches a 1080x1920 display.
	 * When several sizes match, the last one in the list wins. The loop starts at 1 because entry
	 * 0 is already the fallback.
	 */
	private Camera.Size getBestPreviewSize(int width, int height,
			Camera.Parameters parameters) {
		Camera.Size size;
		List<Camera.Size> sizeList = parameters.getSupportedPreviewSizes();
		size = sizeList.get(0);
		for (int i = 1; i < sizeList.size(); i++) {
			if ((sizeList.get(i).width * sizeList.get(i).height) == (width * height)) {
				size = sizeList.get(i);
			}
		}
		return size;
	}

	/**
	 * Uses the same area rule over the supported picture sizes. PreviewFragment calls it again to
	 * get the width and height it decodes the JPEG to.
	 */
	public Camera.Size getBestPictureSize(int width, int height,
			Camera.Parameters parameters) {
		Camera.Size size;
		List<Camera.Size> sizeList = parameters.getSupportedPictureSizes();
		size = sizeList.get(0);
		for (int i = 0; i < sizeList.size(); i++) {
			if ((sizeList.get(i).width * sizeList.get(i).height) == (width * height)) {
				size = sizeList.get(i);
			}
		}
		return size;
	}

	/**
	 * Does nothing while no camera is open, such as after surfaceDestroyed.
	 */
	public void stopPreview() {
		if (camera != null) {
			camera.stopPreview();
		}
	}

	/**
	 * Does nothing while no camera is open.
	 */
	public void startPreview() {
		if (camera != null) {
			camera.startPreview();
		}
	}
	/**
	 * PreviewFragment uses this to choose between a 90-degree turn and a 270-degree turn followed
	 * by a mirror.
	 */
	public int getAngle()
	{
		return rotation;
	}
	public Camera getCamera() {
		return camera;
	}

	@SuppressLint("NewApi")
	public boolean cameraOpen() {
		synchronized (this) {
			cameraRelease();
			try {
				int id = findFrontFacingCamera();
				String model = null;
				// A device with no front camera opens its back camera, whose pictures are not mirrored.
				front = id != -1;
				camera = Camera.open(front ? id : findBackFacingCamera());
				rotation = front ? 270 : 90;

				Camera.Parameters parameters = camera.getParameters();
				model  = getDeviceName();

				// Set flash mode, where this camera has a flash:
				List<String> flashModes = parameters.getSupportedFlashModes();
				// getSupportedFlashModes returns null when the camera has no flash control, so the
				// null check must come before contains.
				if (flashModes != null && flashModes.contains(Camera.Parameters.FLASH_MODE_ON))
				{
				if(model.contains("Nexus 4")) 
				{  	
					parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);  			
				}
				else
				{
					parameters.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
				}
				}

				// Set preview and picture resolution:
				if (!model.contains("XT10")) {
					Camera.Size size = getBestPreviewSize(width, height, parameters);
					Camera.Size size1 = getBestPictureSize(width, height, parameters);
					parameters.setPreviewSize(size.width, size.height);
					parameters.setPictureSize(size1.width, size1.height);
				}
				camera.setParameters(parameters);

				// setPreviewDisplay needs a created surface, which holds when this runs from
				// surfaceCreated.
				camera.setPreviewDisplay(holder);
				camera.setDisplayOrientation(90);
				isConnected = true;

			} 
			catch (Exception e) {
				AlertDialog ad = new AlertDialog.Builder(ctx).create();
				// This blocks the 'BACK' button
				ad.setCancelable(false);
				ad.setTitle("Camera Failed!");
				ad.setMessage("Sorry could not connect to camera service.Camera is in use by another application please restart your phone!");
				ad.setButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						System.exit(0);
					}
				});
				ad.show();

				e.printStackTrace();
				isConnected = false;
			}

		}
		return isConnected;
	}

	/**
	 * Releases without stopping preview, then nulls camera so that later release calls do nothing.
	 */
	public void cameraRelease() {
		synchronized (this) {
			if (camera != null) {
				camera.release();
				camera = null;
			}
		}
	}

}
