/*
 * Wraps an Amazon interstitial ad. Init registers the app key and then, on the UI thread, creates
 * the ad, attaches a logging listener and starts the first load. isAvailable blocks its caller
 * while the UI thread asks the ad whether it is ready. Dismissing an ad only notifies the close
 * listener: nothing in this class reloads an ad after a show, so the next ad appears only if
 * cacheInterstitial is called.
 */
package com.dalraria.mediationcontrol;

import android.app.Activity;
import android.util.Log;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdProperties;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.DefaultAdListener;
import com.amazon.device.ads.InterstitialAd;

public class ACAmazonads {
    private InterstitialAd interstitialAd;
    private Activity activity;
    private String _appkey;

    private boolean isAvailable =false;

    public interface closeAdListener {
        void onAdClose();
    }

    closeAdListener listener;

    public void setListener(closeAdListener listener){
        this.listener = listener;
    }

    public void Init(String appkey ,Activity p_activity){
        activity = p_activity;
        _appkey = appkey;

        activity.runOnUiThread(new Runnable() {
            public void run() {
                // The app key is set before the ad is constructed and loaded, inside the same UI
                // task, so the first load runs with the key already registered.
                AdRegistration.setAppKey(_appkey);

                interstitialAd = new InterstitialAd(activity);
                interstitialAd.setListener(new MyCustomAdListener());
                interstitialAd.loadAd();

                Log.d("Test List: ", "Amazon Ads appkey:" + _appkey);
            }
        });
    }

    /**
     * Load results are only logged, so readiness comes from the ad itself in isAvailable rather
     * than from a stored flag.
     */
    class MyCustomAdListener extends DefaultAdListener {
        @Override
        public void onAdLoaded(Ad ad, AdProperties adProperties) {
            Log.d("Test List: ", "Amazon Ads loaded");
        }

        @Override
        public void onAdFailedToLoad(Ad ad, AdError error) {
            Log.d("Test List: ", "Amazon Ads failed to load: " + error.getMessage());
        }

        @Override
        public void   onAdDismissed(Ad ad){
            if (listener!=null) {
                listener.onAdClose();
            }
        }
    }

    /**
     * The caller must not be on the UI thread. It holds r's lock while posting so the notify from
     * run cannot come before wait, and an interrupted wait returns the false set here.
     */
    public boolean isAvailable(){
        isAvailable = false;
        Runnable r = new Runnable() {
            @Override
            public void run() {
                synchronized(this){
                    isAvailable = interstitialAd.isReady();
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
                interstitialAd.showAd();
                Log.d("Test List: ", "Amazon Ads showInterstitial");
            }
        });
    }

    /**
     * This is the path for getting a new ad after a show, because showInterstitial and
     * onAdDismissed do not reload.
     */
    public void cacheInterstitial(){
        activity.runOnUiThread(new Runnable() {
            public void run() {
                interstitialAd.loadAd();
            }
        });
    }
}
