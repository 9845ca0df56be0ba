/*
 * Drives a PlayHaven placement named "admediator": Init configures the SDK and sends an open
 * request on the UI thread, then starts preloading the placement. contentLoaded marks content
 * ready, and showInterstitial starts the SDK's full-screen activity for the same placement name.
 * On dismissal the placement is preloaded again and the close listener is told. Readiness is a
 * plain flag kept by these callbacks rather than a query to the SDK.
 */
package com.dalraria.mediationcontrol;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.playhaven.android.Placement;
import com.playhaven.android.PlacementListener;
import com.playhaven.android.PlayHaven;
import com.playhaven.android.PlayHavenException;
import com.playhaven.android.req.OpenRequest;
import com.playhaven.android.view.FullScreen;
import com.playhaven.android.view.PlayHavenView;

public class ACPlayhaven implements PlacementListener {
	Placement common_placement;
	private String _token, _secret;
	/**
	 * Set only in contentLoaded and cleared on show and on dismiss; isAvailable just returns it,
	 * so it never blocks.
	 */
	private boolean isAvailable = false;
	private Activity activity;
	closeAdListener listener;
	public interface closeAdListener {
		public void onAdClose();
	}
	public void setListener(closeAdListener l) {
		listener = l;
	}	
	public void Init(final String token, final String secret, Activity p_activity) {
		activity = p_activity;
		_token = token;
		_secret = secret;
    	// showInterstitial uses this same placement name when it builds the full-screen intent.
    	common_placement = new Placement("admediator");
    	common_placement.setListener(this);
		activity.runOnUiThread(new Runnable() {
		    public void run() {
				try {
					PlayHaven.configure(activity, _token, _secret);
					new OpenRequest().send(activity);
				} catch (PlayHavenException e) {
				    Log.d("Test List: ", "Playhaven init exception " + e.getMessage());
				} 
		    }
		});
		// Unlike the configure step above, this preload is not posted and runs on the calling
		// thread.
		common_placement.preload(activity);
	    Log.d("Test List: ", "Playhaven initialized");
	}
	public boolean isAvailable() {
		return isAvailable;
	}
	public void showInterstitial() {
		activity.runOnUiThread(new Runnable() {
		    public void run() {
		    	activity.startActivity(FullScreen.createIntent(activity, "admediator"));
			    Log.d("Test List: ", "Playhaven showInterstitial");
		    	// Cleared once the activity is started, so a poll after showing does not report
		    	// the shown content as still ready.
		    	isAvailable = false;
			}
		});
	}
	public void cacheInterstitial() {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				common_placement.preload(activity);
			}
		});
	}
	
	@Override
	public void contentLoaded(Placement placement) {
	    isAvailable = true;
	    Log.d("Test List: ", "Playhaven contentLoaded ");
	}
	@Override
	public void contentFailed(Placement placement, PlayHavenException e) {
	    Log.d("Test List: ", "Playhaven contentFailed " + e.getMessage());
	}
	@Override
	public void contentDismissed(Placement placement, PlayHavenView.DismissType dismissType, Bundle state) {
		// The next content is requested at once, but the flag stays false until contentLoaded
		// fires for it.
		placement.preload(activity);
	    isAvailable = false;
	    if (listener != null) {
	    	listener.onAdClose();
	    }
	}
}
