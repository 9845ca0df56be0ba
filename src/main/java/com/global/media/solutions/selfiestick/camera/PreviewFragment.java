/*
 * Camera preview screen. When its view is created, it measures the display, builds a CustomCamera
 * of that size and adds it to the preview layout. The capture button, or MainActivity.handleClick
 * through onCameraClick, asks the camera for a picture with this fragment as the callback.
 * onPictureTaken decodes the JPEG and turns it upright by the angle the camera reports, mirroring
 * front-camera shots. It then stores the result in MainActivity.fxBitmap, swaps to ImageFragment
 * and shows an interstitial.
 */
package com.global.media.solutions.selfiestick.camera;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.hardware.Camera.PictureCallback;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.dalraria.mediationcontrol.AdMediator;

public class PreviewFragment extends Fragment implements OnClickListener, PictureCallback{
	ImageButton cam;
	RelativeLayout preView;
	public CustomCamera camera;
	int dispWidth,dispHeight;
	
	boolean tog = false;
	AdMediator admediator;
	/**
	 * MainActivity calls this right after creating the fragment; onPictureTaken needs it set.
	 */
	public void setAdmed(AdMediator admed){
		admediator = admed;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		 View rootView = inflater.inflate(
				 R.layout.preview, container, false);
		 preView = (RelativeLayout)rootView.findViewById(R.id.preview);	
		 cam = (ImageButton)rootView.findViewById(R.id.capture);
		 initView();
		 System.gc();
		 return rootView;
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.capture:
				
					// Capture failures, such as a camera that never opened, are ignored.
					try{
					camera.takePicture(this);
					}catch (Exception e) {
					}
				
				break;
		}
	}
	@Override
	public void onResume() {
		super.onResume();
		((MainActivity)getActivity()).register();
	}
	public void onCameraClick(){
		// Unlike the button path, an exception here reaches the caller, and
		// MainActivity.handleClick catches it.
		camera.takePicture(this);
	}
	private void initView() {
		((MainActivity)getActivity()).touch=true;
		cam.setOnClickListener(this);
		DisplayMetrics displaymetrics = new DisplayMetrics();
		 getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);		 
		 dispHeight = displaymetrics.heightPixels;
		 dispWidth = displaymetrics.widthPixels;
		 // The camera opens only once this view's surface is created, after the view joins the
		 // layout.
		 camera = new CustomCamera(getActivity(), dispWidth, dispHeight);
		 preView.addView(camera);
	}


	@Override
	public void onPictureTaken(byte[] data, Camera camera) {
	
		// Any failure in decoding, turning or swapping is swallowed, and the preview stays shown.
		try{
			// The decode size comes from the same area match that configured the camera, computed
			// twice from the capturing camera's parameters.
			Bitmap b1 = BmpUtils.decodeByteArray(data,this.camera.getBestPictureSize(dispWidth, dispHeight,camera.getParameters()).width,this.camera.getBestPictureSize(dispWidth, dispHeight,camera.getParameters() ).height);
			int rotation = this.camera.getAngle();
			// For the back camera a 90-degree turn makes the landscape sensor image portrait. Any
			// other angle, such as 270 for the front camera, gets a 270-degree turn and then a
			// left-right mirror, so the saved picture matches the mirrored preview.
			if(rotation == 90)
			{
				Matrix matrix1 = new Matrix();
				matrix1.postRotate(90);

				b1 = Bitmap.createBitmap(b1, 0, 0, b1.getWidth(), b1.getHeight(), 
						matrix1, false);

			}
			else
			{

				Matrix matrix1 = new Matrix();
				matrix1.postRotate(270);

				b1 = Bitmap.createBitmap(b1, 0, 0, b1.getWidth(), b1.getHeight(), 
						matrix1, true);

				// Mirror horizontally for the front camera
				Matrix matrix3 = new Matrix();

				matrix3.setValues(new float[] { 
						-1, 0, 0, 
						0, 1, 0,
						0, 0, 1});

				b1 = Bitmap.createBitmap(b1, 0, 0, b1.getWidth(), b1.getHeight(), matrix3, true);
			}
			((MainActivity)getActivity()).fxBitmap = Bitmap.createBitmap(b1);
			((MainActivity)getActivity()).swapFragment(new ImageFragment(), "tag");
			admediator.showInterstitial(false);
			
			}catch (Exception e) {
			}
		
	}

}
