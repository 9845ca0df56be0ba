/*
 * Shows the picture just taken and stores it. When its view is created, it reads MainActivity's
 * fxBitmap, displays it and at once saves it through BmpUtils into the folder named in
 * AppConstant, keeping the returned file. The retake button swaps the activity back to its shared
 * preview fragment.
 */
package com.global.media.solutions.selfiestick.camera;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import java.io.File;

@SuppressLint("NewApi")
public class ImageFragment extends Fragment implements OnClickListener{
	ImageView im;
	File file;
	int dispWidth,dispHeight;
	ImageButton retake;
	boolean isSaved =false;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		 View rootView = inflater.inflate(
				 R.layout.image, container, false);
				 im = (ImageView) rootView.findViewById(R.id.im);
				im.setImageBitmap(((MainActivity)getActivity()).fxBitmap);
		 rootView.findViewById(R.id.retake).setOnClickListener(this);
		 // The save runs during view creation, so fxBitmap must already be set by the capture
		 // callback before this fragment is shown.
		 file = BmpUtils.saveImage(((MainActivity)getActivity()).fxBitmap, AppConstant.folderName, "selfie", getActivity());
		 DisplayMetrics displaymetrics = new DisplayMetrics();
		 getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		 dispHeight = displaymetrics.heightPixels;
		 dispWidth = displaymetrics.widthPixels;
		 return rootView;
	}

	@Override
	public void onClick(View v) {
		// retake is the only handled id; clicks from other views do nothing.
		switch(v.getId()){case R.id.retake:
		((MainActivity) getActivity()).swapFragment(((MainActivity)getActivity()).previewFrag, ((MainActivity)getActivity()).PREVIEW_FRAG);
			}
	}

	
}
