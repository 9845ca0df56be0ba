/*
 * Adapts Unity Ads to the same init, poll, show and close-listener interface, with an extra
 * listener for finished videos. Init posts SDK initialisation on the UI thread and registers this
 * object for its callbacks. isAvailable blocks until the UI thread has read UnityAds.canShow.
 * showInterstitial applies the stored zone, if one was given, before each show. onHide tells the
 * close listener, and onVideoCompleted tells the video-end listener.
 */
package com.dalraria.mediationcontrol;

import android.app.Activity;
import android.util.Log;

import com.unity3d.ads.android.IUnityAdsListener;
import com.unity3d.ads.android.UnityAds;

public class ACUnityads implements IUnityAdsListener {
	/**
	 * An empty _zoneid makes showInterstitial skip setZone.
	 */
	private String _gameid, _zoneid = "";
	private boolean isAvailable = false;
	private Activity activity;
	closeAdListener listener;
	videoEndListener vlistener;
	public interface closeAdListener {
		public void onAdClose();
	}
	public interface videoEndListener{
		public void onVideoEnd();
	}
	public void setvideoEndListener(videoEndListener l)
	{
		vlistener = l;
	}
	public void setListener(closeAdListener l) {
		listener = l;
	}
	public void Init(final String gameid, final String zoneid, Activity p_activity) {
		activity = p_activity;
		_gameid = gameid;
		_zoneid = zoneid;
		activity.runOnUiThread(new Runnable() {
		    public void run() {
				UnityAds.init(activity, _gameid, ACUnityads.this);
				UnityAds.setListener(ACUnityads.this);
			    Log.d("Test List: ", "Unityads initialized, gameid:"+_gameid +", zoneid:" + _zoneid);
		    }
		});
	}
	public boolean isAvailable() {
		isAvailable = false;
		 Runnable r = new Runnable() {
		        public void run() {
		          synchronized (this) {
		        	  isAvailable = UnityAds.canShow();
		            this.notify();
		          }
		        }
		      };
		      // The monitor is taken before posting, so the UI thread's notify cannot come before
		      // wait when called off the UI thread.
		      synchronized (r) {
		        try {
		          activity.runOnUiThread(r);
		          r.wait();
		        } catch (Exception e) {
		        }
		      }
		   return isAvailable;
	}
	public void showInterstitial() {
		activity.runOnUiThread(new Runnable() {
		    public void run() {
		    	// The zone is set before every show, so the zone given to Init applies to each
		    	// one.
		    	if (!"".equals(_zoneid)) {
		    		UnityAds.setZone(_zoneid);
		    	    Log.d("Test List: ", "Unityads setZone");		    		
		    	}
				UnityAds.show();
			    Log.d("Test List: ", "Unityads showInterstitial");
		    }
		});
	}
	/**
	 * Nothing is requested here; readiness is read only through canShow in isAvailable.
	 */
	public void cacheInterstitial() {
		activity.runOnUiThread(new Runnable() {
		    public void run() {
		    }
		});
	}
	@Override
	public void onFetchCompleted() {
	    Log.d("Test List: ", "Unityads loaded");
		
	}
	@Override
	public void onFetchFailed() {
	    Log.d("Test List: ", "Unityads failed to load");
	}
	@Override
	public void onHide() {
	    Log.d("Test List: ", "Unityads onHide");
	    if (listener != null) {
	    	listener.onAdClose();
	    }
	}
	@Override
	public void onShow() {
	}
	@Override
	public void onVideoCompleted(String itemId, boolean skipped) {
	    Log.d("Test List: ", "Unityads onVideoCompleted");
	    // Fires whether or not the video was skipped; the skipped flag is not passed on.
	    if (vlistener != null)
	    {
	    	vlistener.onVideoEnd();
	    }
	}
	@Override
	public void onVideoStarted() {
	}
}
