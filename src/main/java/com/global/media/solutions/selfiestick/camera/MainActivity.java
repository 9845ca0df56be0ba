/*
 * Host for the camera screen. It keeps one PreviewFragment for its whole life and swaps it with
 * ImageFragment in a single container, tracking the one shown in cuFragment. fxBitmap carries the
 * captured image from the preview to the image screen. It implements Dmax so RemoteControlReceiver
 * can call handleClick, which takes a picture from the preview or returns from the image screen.
 * After a pause, the next resume shows an interstitial ad.
 */
package com.global.media.solutions.selfiestick.camera;

import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.StrictMode;
import android.os.StrictMode.ThreadPolicy;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.dalraria.mediationcontrol.AdMediator;

import java.io.IOException;

public class MainActivity extends FragmentActivity implements Dmax{
	public boolean isCam;
	/**
	 * Written by PreviewFragment.onPictureTaken before it swaps in ImageFragment, which reads it
	 * in onCreateView.
	 */
	public Bitmap fxBitmap;
	Fragment cuFragment;
	public String EDIT_MODE = "frame";
	public String FRAME = "frame";
	public final String Effect = "effect";
	public final String PREVIEW_FRAG= "previewfrag";
	public int fmNum = 1;
	public int fxNum = 1;
	boolean touch=false;
	AdMediator admediator;
	public PreviewFragment previewFrag;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		previewFrag = new PreviewFragment();
		swapFragment(previewFrag,PREVIEW_FRAG);
		// The receiver is given this activity, so it can call handleClick.
		rmReceiver = new RemoteControlReceiver(this);
		ThreadPolicy policy = new ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);
		admediator = new AdMediator();
		try{
			admediator.initAdNetworks(getClass().getPackage().getName(), this, false);
			}
			catch (IOException e) {
			e.printStackTrace();
			}
		// Given after initAdNetworks, because the preview shows an interstitial after each
		// capture.
		previewFrag.setAdmed(admediator);
		
	}
	public void swapFragment(Fragment fragment,String tag){
		try{
		// Failures, such as committing after state is saved, are swallowed, and cuFragment keeps
		// naming the fragment that is shown.
		getSupportFragmentManager().beginTransaction().replace(R.id.fragcontainer, fragment,tag).commit();
		cuFragment = fragment;
		}catch (Exception e) {
		}
		}
	@Override
	public void onBackPressed() {
		// Any fragment whose tag lacks PREVIEW_FRAG returns to the preview; on the preview, back
		// closes the activity. ImageFragment is added with the tag "tag", so it takes the first
		// branch.
		if(cuFragment.getTag().contains(PREVIEW_FRAG) == false){
			swapFragment(previewFrag, PREVIEW_FRAG);
		}else{
		finish();
		}
	}	
	RemoteControlReceiver rmReceiver;
	@Override
	public void onResume() {
		super.onResume();
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		register();
		// paused is false on the first resume, so the ad appears only on resumes that follow a
		// pause.
		if (paused) {
			admediator.showInterstitial(false);
			paused = false;
		}
		
	}
	@Override
	public void onPause() {
		super.onPause();
		paused = true;
	}

	private boolean paused = false;

	/**
	 * Empty; PreviewFragment.onResume calls it.
	 */
	public void register() {
	}

	@Override
	public void handleClick() {
		// isCam flips on every call, and an action runs only when the flip lands on false.
		// Starting from false, the first call makes it true and does nothing. The second makes it
		// false, and on the preview sets it back to true and captures, so the next call flips it
		// to false and acts again. On the image screen the swap leaves it false, so the following
		// call only flips it to true. Exceptions are swallowed.
		isCam=!isCam;
		try{
		if(cuFragment instanceof PreviewFragment && isCam==false) {
			isCam = true;
			previewFrag.onCameraClick();
			
		}else if (cuFragment instanceof ImageFragment && isCam == false)  {
			swapFragment(previewFrag, PREVIEW_FRAG);
		} 
		
		
		}catch (Exception e) {
		}
		
	}
	
	
	
}
