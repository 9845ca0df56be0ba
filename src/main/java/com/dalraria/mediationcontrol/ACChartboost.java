/*
 * Wraps Chartboost interstitials at the fixed "Default" location through the SDK's static API.
 * Init starts the SDK and then, on the UI thread, runs its onCreate and onStart hooks, installs
 * the delegate and caches the first ad. onStart, onStop and onDestroy forward the host activity's
 * lifecycle to the SDK. Every show and every later onStart caches the next ad. The delegate
 * reports both clicks and closes to the close listener. isAvailable blocks its caller while the UI
 * thread asks the SDK whether an ad is cached.
 */
package com.dalraria.mediationcontrol;

import android.app.Activity;
import android.util.Log;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;

public class ACChartboost {
    private Activity activity;
    private boolean isAvailable =false;
    private String appId = "";
    private String appSignature = "";

    public interface closeAdListener {
        void onAdClose();
    }

    closeAdListener listener;

    public void setListener(closeAdListener listener){
        this.listener = listener;
    }

    public void Init(String app_Id, String app_Signature, Activity p_activity){
        activity = p_activity;
        appId = app_Id;
        appSignature = app_Signature;

        activity.runOnUiThread(new Runnable() {
            public void run() {
                // Start must come before the lifecycle calls and the cache request posted in the
                // same task. onCreate and onStart are called here because the activity has already
                // gone through its own onCreate and onStart by the time Init runs.
                Chartboost.startWithAppId(activity,appId,appSignature);

                Chartboost.onCreate(activity);
                Chartboost.onStart(activity);
                // The delegate field is set when the object is constructed, so it is already
                // non-null when this task runs.
                Chartboost.setDelegate(delegate);
                Chartboost.cacheInterstitial("Default");
                Chartboost.setImpressionsUseActivities(true);
            }
        });
    }

    /**
     * The caller must not be on the UI thread, and an interrupted wait returns false. The lock
     * taken on r before posting keeps the notify from being lost.
     */
    public boolean isAvailable(){
        isAvailable = false;
        Runnable r = new Runnable() {
            @Override
            public void run() {
                synchronized(this){
                    isAvailable = Chartboost.hasInterstitial("Default");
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
                Chartboost.showInterstitial("Default");
                // The cache request is made right after the show, so isAvailable can turn true
                // again once the SDK has cached the next ad.
                Chartboost.cacheInterstitial("Default");
                Log.d("Test List: ", "CB showInterstitial");
            }
        });
    }

    public void cacheInterstitial(){
        activity.runOnUiThread(new Runnable() {
            public void run() {
                // Errors from caching, such as a call made before the SDK was started, are
                // swallowed. isAvailable then keeps returning false.
                try {
                    Chartboost.cacheInterstitial("Default");
                }
                catch (Exception | Error e){}
            }
        });
    }

    /**
     * Call from the host activity's onStart. It also re-requests the cached ad on every return to
     * the foreground.
     */
    public void onStart(){
        activity.runOnUiThread(new Runnable() {
            public void run() {
                Chartboost.onStart(activity);
                Chartboost.cacheInterstitial("Default");
            }
        });
    }

    public void onDestroy(){
        activity.runOnUiThread(new Runnable() {
            public void run() {
                Chartboost.onDestroy(activity);
            }
        });
    }

    public void onStop(){
        activity.runOnUiThread(new Runnable() {
            public void run() {
                Chartboost.onStop(activity);
            }
        });
    }

    /**
     * Cache results are only logged. Readiness is always read back from the SDK in isAvailable.
     */
    private ChartboostDelegate delegate = new ChartboostDelegate() {
        @Override
        public void didCacheInterstitial(String location) {
            super.didCacheInterstitial(location);
            Log.d("Test List: ", "Chartboost Ad Cached");
        }

        @Override
        public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
            super.didFailToLoadInterstitial(location, error);
            Log.d("Test List: ", "Chartboost Ad Cache Failed");
        }

        @Override
        public void didClickInterstitial(String location) {
            // A click also notifies the close listener, so a single impression can produce one
            // call for the click and another for the close.
            super.didClickInterstitial(location);
            if (listener!=null) {
                listener.onAdClose();
            }
        }

        @Override
        public void didCloseInterstitial(String location) {
            super.didCloseInterstitial(location);
            if (listener!=null) {
                listener.onAdClose();
            }
        }
    };
}
