/*
 * Adapts the Supersonic mediation SDK's interstitials to a load, poll, show and close-listener
 * interface. Init registers this object with the SDK singleton, then fetches the advertising ID on
 * a new thread and passes it as the user id when it initialises interstitials. isAvailable blocks
 * the caller until the UI thread has asked the SDK whether an interstitial is ready. Show and load
 * requests are posted to the UI thread. Closing an interstitial tells the listener and requests
 * the next one.
 */
package com.dalraria.mediationcontrol;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.supersonic.mediationsdk.logger.SupersonicError;
import com.supersonic.mediationsdk.sdk.InterstitialListener;
import com.supersonic.mediationsdk.sdk.Supersonic;
import com.supersonic.mediationsdk.sdk.SupersonicFactory;

public class ACSupersonic implements InterstitialListener {
	private Supersonic mMediationAgent;
	private boolean isAvailable = false;
	private Activity activity;
	private String _app_key;
	/**
	 * Filled from the advertising ID on Init's background thread; it stays null until that lookup
	 * succeeds.
	 */
	private String mUserId;
	closeAdListener listener;
	public interface closeAdListener {
		public void onAdClose();
	}
	public void setListener(closeAdListener l) {
		listener = l;
	}
	public void Init(final String app_key, Activity p_activity) {
		activity = p_activity;
		_app_key = app_key;
		mMediationAgent = SupersonicFactory.getInstance();		
		mMediationAgent.setInterstitialListener(this);
		// The advertising ID lookup blocks and may not be called on the main thread, so it and the
		// init call that needs its result run together on a new thread.
		new Thread(new Runnable() {
		    public void run() {
				try {
					mUserId= AdvertisingIdClient.getAdvertisingIdInfo(activity.getApplicationContext()).getId();
				    Log.d("Test List: ", "Supersonic mUserId " + mUserId);
					mMediationAgent.initInterstitial(activity, _app_key, mUserId);
				} catch (Exception e) {
				    Log.d("Test List: ", "mUserId exception " + e.getMessage());
				}		
		    }
		}).start();
	}
	public boolean isAvailable() {
		isAvailable = false;
		 Runnable r = new Runnable() {
		        public void run() {
		          synchronized (this) {
		        	  isAvailable = mMediationAgent.isInterstitialReady();
		            this.notify();
		          }
		        }
		      };
		      // Holding r's monitor while posting keeps the UI thread from notifying before wait
		      // has released it, when called from another thread.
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
				mMediationAgent.showInterstitial();
			    Log.d("Test List: ", "Supersonic showInterstitial");
		    }
		});
	}
	public void cacheInterstitial() {
		activity.runOnUiThread(new Runnable() {
		    public void run() {
		    	// Any Exception or Error thrown by the load request is discarded; the outcome
		    	// arrives later through onInterstitialReady or onInterstitialLoadFailed.
		    	try {
		    		mMediationAgent.loadInterstitial();
				    Log.d("Test List: ", "Supersonic loadAd");
		    	} catch (Exception ex) {} catch (Error er) {}
		    }
		});
	}
	@Override
	public void onInterstitialClick() {
	}
	@Override
	public void onInterstitialClose() {
		if (listener != null) {
			listener.onAdClose();
		}
		// The reload runs directly on the callback's thread, not posted to the UI thread as in
		// cacheInterstitial.
		mMediationAgent.loadInterstitial();
	}
	@Override
	public void onInterstitialInitFailed(SupersonicError err) {
		Log.d("Test List: ", "Supresonic InitFailed " + err.getErrorMessage());
	}
	@Override
	public void onInterstitialInitSuccess() {
		Log.d("Test List: ", "Supresonic onInterstitialInitSuccess");
	}
	@Override
	public void onInterstitialLoadFailed(SupersonicError err) {
		Log.d("Test List: ", "Supresonic onInterstitialLoadFailed " + err.getErrorMessage());
	}
	@Override
	public void onInterstitialOpen() {
	}
	@Override
	public void onInterstitialReady() {
		Log.d("Test List: ", "Supresonic onInterstitialReady");
	}
	@Override
	public void onInterstitialShowFailed(SupersonicError err) {
	}
	@Override
	public void onInterstitialShowSuccess() {
	}

}
