/*
 * Wraps Appnext interstitials, whose manager is called through static methods keyed by the
 * placement id. Unlike the sibling wrappers, readiness is tracked in a local flag: the loaded
 * callback sets it, and an error or a show clears it. Init only registers the static callbacks and
 * makes no request, so nothing is cached until cacheInterstitial is called. After that, each close
 * re-caches the ad. isAvailable copies the flag on the UI thread into a second field and returns
 * that copy.
 */
package com.dalraria.mediationcontrol;

import android.app.Activity;
import android.util.Log;

import com.appnext.appnextinterstitial.InterstitialManager;
import com.appnext.appnextinterstitial.OnAdClicked;
import com.appnext.appnextinterstitial.OnAdClosed;
import com.appnext.appnextinterstitial.OnAdError;
import com.appnext.appnextinterstitial.OnAdLoaded;
import com.appnext.appnextinterstitial.OnVideoEnded;

public class ACAppnext {
    private Activity activity;
    private String _placementid;

    /**
     * Written by the SDK callbacks and by showInterstitial. It starts false, so isAvailable
     * reports false until an adLoaded callback arrives.
     */
    private boolean isAvailable =false;
    /**
     * Snapshot taken on the UI thread for isAvailable. It is not reset before each call, so an
     * interrupted wait returns the previous snapshot.
     */
    boolean isAvailable_to_return =false;

    public interface closeAdListener {
        void onAdClose();
    }

    closeAdListener listener;

    public void setListener(closeAdListener listener){
        this.listener = listener;
    }

    public void Init(String placementid , Activity p_activity){
        activity = p_activity;
        _placementid = placementid;

        activity.runOnUiThread(new Runnable() {
            public void run() {

                // The callbacks are static on InterstitialManager. Calling Init again replaces
                // them, and they then capture the newest activity and placement id.
                InterstitialManager.setOnVideoEndedCallback(new OnVideoEnded() {
                    @Override
                    public void videoEnded() {
                        Log.v("MainActivity", "OnVidoeEnded");
                    }
                });

                InterstitialManager.setOnAdLoadedCallback(new OnAdLoaded() {
                    @Override
                    public void adLoaded() {
                        Log.d("Test List: ", "Appnext loaded");
                        // This is the only place the flag becomes true. For example, a
                        // cacheInterstitial whose load succeeds makes the next isAvailable return
                        // true, and a show then sets it back to false.
                        isAvailable = true;
                    }
                });

                InterstitialManager.setOnAdClickedCallback(new OnAdClicked() {
                    @Override
                    public void adClicked() {
                        Log.v("MainActivity", "adClicked");
                    }
                });

                InterstitialManager.setOnAdClosedCallback(new OnAdClosed() {
                    @Override
                    public void onAdClosed() {
                        Log.d("Test List: ", "Appnext OnAdClosed");
                        if (listener!=null) {
                            listener.onAdClose();
                        }
                        // A new ad is cached after the listener runs, so the next isAvailable
                        // turns true only after the following adLoaded callback.
                        InterstitialManager.cacheInterstitial(activity,_placementid,0);
                    }
                });

                InterstitialManager.setOnAdErrorCallback(new OnAdError() {
                    @Override
                    public void adError(String s) {
                        Log.d("Test List: ", "Appnext failed to load: ");
                        isAvailable = false;
                    }
                });

                Log.d("Test List: ", "Appnext initialized, placementid:" + _placementid);
            }
        });
    }

    /**
     * Same handshake as the other wrappers: the caller holds r's lock while posting, so notify
     * waits for wait. The caller must not be on the UI thread.
     */
    public boolean isAvailable(){
        Runnable r = new Runnable() {
            @Override
            public void run() {
                synchronized(this){
                    isAvailable_to_return = isAvailable;
                    notify();
                }
            }
        };
        synchronized(r){
            try {
                activity.runOnUiThread(r);
                r.wait();
            }
            catch (Exception e){}
        }
        return isAvailable_to_return;
    }

    public void showInterstitial(){
        activity.runOnUiThread(new Runnable() {
            public void run() {
                InterstitialManager.showInterstitial(activity,_placementid,0);
                // The flag is cleared in the same UI task as the show, so no isAvailable snapshot
                // taken after this point reports the ad that was just shown.
                isAvailable = false;
            }
        });
    }

    public void cacheInterstitial(){
        activity.runOnUiThread(new Runnable() {
            public void run() {
                InterstitialManager.cacheInterstitial(activity,_placementid,0);
            }
        });
    }
}
