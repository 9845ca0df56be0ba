/*
 * Wraps a Facebook Audience Network interstitial, and the class is itself the ad's listener. Init
 * creates the ad for the placement on the UI thread and starts the first load. isAvailable blocks
 * its caller while the UI thread asks the ad whether it is loaded. Dismissing the ad notifies the
 * close listener and starts the next load. A click also notifies the close listener, while load
 * results and errors are only logged.
 */
package com.dalraria.mediationcontrol;

import android.app.Activity;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class ACFacebookaudience implements InterstitialAdListener {
    private InterstitialAd interstitialAd;
    private Activity activity;
    private String _placement_id ;
    private boolean isAvailable =false;

    public interface closeAdListener {
        void onAdClose();
    }

    closeAdListener listener;

    public void setListener(closeAdListener listener){
        this.listener = listener;
    }

    /**
     * The ad object is created inside the posted task, so it is null until that task has run on
     * the UI thread.
     */
    public void Init(String placement_id,Activity p_activity){
        activity = p_activity;
        _placement_id = placement_id;

        activity.runOnUiThread(new Runnable() {
            public void run() {
                interstitialAd = new InterstitialAd(activity, _placement_id);
                interstitialAd.setAdListener(ACFacebookaudience.this);
                interstitialAd.loadAd();
                Log.d("Test List: ", "Facebook initialized: " + _placement_id);
            }
        });
    }

    /**
     * The caller must not be on the UI thread. It holds r's monitor while posting so the notify
     * cannot come before wait, and an interrupted wait returns the false set here.
     */
    public boolean isAvailable(){
        isAvailable = false;
        Runnable r = new Runnable() {
            @Override
            public void run() {
                synchronized(this){
                    isAvailable = interstitialAd.isAdLoaded();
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
        return isAvailable;
    }

    public void showInterstitial(){
        activity.runOnUiThread(new Runnable() {
            public void run() {
                interstitialAd.show();
                Log.d("Test List: ", "Facebook showInterstitial");
            }
        });
    }

    public void cacheInterstitial(){
        activity.runOnUiThread(new Runnable() {
            public void run() {
                // Exceptions and errors from loadAd, including those raised before Init's task
                // created the ad, are swallowed, and isAvailable then stays false.
                try {
                    interstitialAd.loadAd();
                    Log.d("Test List: ", "Facebook loadAd");
                }
                catch (Exception | Error e){}
            }
        });
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.d("Test List: ", "Facebook Ad error: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d("Test List: ", "Facebook Ad Loaded");
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // The listener runs before the reload is requested, so a readiness check made from inside
        // it still sees no loaded ad.
        if (listener!=null) {
            listener.onAdClose();
        }
        interstitialAd.loadAd();
    }

    @Override
    public void onAdClicked(Ad ad) {
       // A click is treated as closing the ad for the listener. A later dismissal notifies it
       // again.
       if (listener!=null) {
           listener.onAdClose();
       }
    }
}
