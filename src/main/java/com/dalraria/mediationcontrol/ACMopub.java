/*
 * Wraps a MoPub interstitial for one ad unit so callers on any thread can load it, ask whether it
 * is ready and show it, with every SDK call run on the activity's UI thread. Init must come first:
 * it stores the activity and posts creation of the interstitial, which the other methods then use.
 * isAvailable blocks its caller until the UI thread has read the ready state. When an ad is
 * dismissed, the close listener is told and the next ad starts loading.
 */
package com.dalraria.mediationcontrol;

import android.app.Activity;
import android.util.Log;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

public class ACMopub implements MoPubInterstitial.InterstitialAdListener {
	private MoPubInterstitial mInterstitial;
	/**
	 * Written by the UI-thread runnable in isAvailable and read by the waiting caller; it is reset
	 * to false first, so it stays false unless the UI thread answers.
	 */
	private boolean isAvailable = false;
	private String _ad_unit_id;
	private Activity activity;
	closeAdListener listener;
	public interface closeAdListener {
		public void onAdClose();
	}
	public void setListener(closeAdListener l) {
		listener = l;
	}
	public void Init(final String ad_unit_id, Activity p_activity) {
		activity = p_activity;
		_ad_unit_id = ad_unit_id;
		// Later calls from a background thread are posted behind this runnable, so mInterstitial
		// exists by the time they run.
		activity.runOnUiThread(new Runnable() {
		    public void run() {
				mInterstitial = new MoPubInterstitial(activity, _ad_unit_id);
				mInterstitial.setInterstitialAdListener(ACMopub.this);
				try {
					mInterstitial.load();
				} catch (Exception ex) {} catch (Error er) {}					
			    Log.d("Test List: ", "Mopub initialized");
		    }
		});
	}
	public boolean isAvailable() {
		isAvailable = false;
		 Runnable r = new Runnable() {
		        public void run() {
		          synchronized (this) {
		        	  isAvailable = mInterstitial.isReady();
		            this.notify();
		          }
		        }
		      };
		      // The caller holds r's monitor while posting it, so the UI thread cannot enter run
		      // and notify until wait releases the monitor; when called off the UI thread, the
		      // notify is not lost.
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
				mInterstitial.show();
			    Log.d("Test List: ", "Mopub showInterstitial");
		    }
		});
	}
	public void cacheInterstitial() {
		activity.runOnUiThread(new Runnable() {
		    public void run() {
		    	try {
		    		mInterstitial.load();
		    	} catch (Exception ex) {} catch (Error er) {}
		    }
		});
	}

	@Override
	public void onInterstitialClicked(MoPubInterstitial interstitial) {
	    Log.d("Test List: ", "Mopub onInterstitialClicked");
	}
	@Override
	public void onInterstitialDismissed(MoPubInterstitial interstitial) {
	    Log.d("Test List: ", "Mopub onInterstitialDismissed");
	    if (listener != null) {
	    	listener.onAdClose();
	    }
	    // Loading the next ad here lets isAvailable turn true again without a call to
	    // cacheInterstitial.
	    try {
			mInterstitial.load();
		} catch (Exception ex) {} catch (Error er) {}		
	}
	@Override
	public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
	    Log.d("Test List: ", "Mopub onInterstitialFailed");
	}
	@Override
	public void onInterstitialLoaded(MoPubInterstitial interstitial) {
	    Log.d("Test List: ", "Mopub onInterstitialLoaded");
	}
	@Override
	public void onInterstitialShown(MoPubInterstitial interstitial) {
	    Log.d("Test List: ", "Mopub onInterstitialShown");
	}
}
