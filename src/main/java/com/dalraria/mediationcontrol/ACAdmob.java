/*
 * Drives a single AdMob interstitial that reloads itself. Init stores the ad unit and activity,
 * logs the installed Play Services version code, and then on the UI thread builds the ad, a shared
 * request and a listener before starting the first load. After that, each show and each close
 * requests a new ad with the same adRequest. The close listener is told on every close.
 * isAvailable blocks its caller while the UI thread asks the ad whether it is loaded. The class
 * also acts as the ad's Play Store purchase listener, accepting every purchase and logging the
 * result code.
 */
package com.dalraria.mediationcontrol;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.purchase.InAppPurchaseResult;
import com.google.android.gms.ads.purchase.PlayStorePurchaseListener;

public class ACAdmob implements PlayStorePurchaseListener {
    private InterstitialAd interstitialAd;
    private Activity activity;
    private String adUnit_ID = "";
    /**
     * Time in milliseconds when the latest load was started. onAdLoaded subtracts it to log how
     * long the load took.
     */
    long adloadtime = 0;
    boolean isAvailable = false;

    String packagename;

    /**
     * Built once in Init and reused for every later load. It is null until Init's UI task has run.
     */
    AdRequest adRequest;

    private IInAppBillingService mService;

    public interface closeAdListener {
        void onAdClose();
    }

    closeAdListener listener;

    public void setListener(closeAdListener listener){
        this.listener = listener;
    }


    public void Init(String adUnitID, Activity p_activity, String package_name){
        activity = p_activity;
        adUnit_ID = adUnitID;
        packagename = package_name;

        // Diagnostic only. If Play Services is not installed, the lookup throws, the stack trace
        // is printed, and Init continues.
        try{
            int googlePlayServicesVersion = activity.getPackageManager().getPackageInfo("com.google.android.gms", 0).versionCode;
            Log.d("Test List: ", "Google Play Services version: " + googlePlayServicesVersion);
        }
        catch (PackageManager.NameNotFoundException e){
            e.printStackTrace();
        }

        activity.runOnUiThread(new Runnable() {
            public void run() {
                interstitialAd = new InterstitialAd(activity);
                // Registers this object for purchase callbacks, which isValidPurchase and
                // onInAppPurchaseFinished answer.
                interstitialAd.setPlayStorePurchaseParams(ACAdmob.this,null);
                interstitialAd.setAdUnitId(adUnit_ID);

                adRequest = new AdRequest.Builder()
                        .build();
                Log.d("Admob", "AdUnitId: " + adUnit_ID);

                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        long time_t = System.currentTimeMillis();
                        // The elapsed time is divided by 1000.0 so the log shows fractional
                        // seconds. For example, a load started 2,350 ms earlier is logged as 2.35.
                        long loadtime = time_t - adloadtime;
                        Log.d("Test List: ", "Admob ad loaded in seconds: " + loadtime/1000.0);
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        // A replacement ad is requested before the listener is told, and the timer
                        // is restarted for the load-time log.
                        interstitialAd.loadAd(adRequest);
                        adloadtime = System.currentTimeMillis();
                        if (listener!=null) {
                            listener.onAdClose();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        super.onAdFailedToLoad(i);
                        Log.d("Test List: ", "Admob failed to load " + i);
                    }
                });

                interstitialAd.loadAd(adRequest);
                adloadtime = System.currentTimeMillis();
                Log.d("Test List: ", "Admob loadAd");

            }
        });
    }

    /**
     * Uses the same monitor handshake as the other wrappers. The caller must not be on the UI
     * thread. An interrupted wait returns false because the flag was reset first.
     */
    public boolean isAvailable(){
        isAvailable = false;
        Runnable r = new Runnable() {
            @Override
            public void run() {
                synchronized(this){
                    isAvailable = interstitialAd.isLoaded();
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
                // A new load is requested straight after show. onAdClosed requests another when
                // the ad closes.
                interstitialAd.loadAd(adRequest);
            }
        });
    }

    public void cacheInterstitial(){
        activity.runOnUiThread(new Runnable() {
            public void run() {
                interstitialAd.loadAd(adRequest);
            }
        });
    }

    @Override
    public boolean isValidPurchase(String s) {
        // Every purchase id is accepted without a check.
        return true;
    }

    @Override
    public void onInAppPurchaseFinished(InAppPurchaseResult result) {
        int responseCode = result.getResultCode();
        Log.i("Test List:", "onInAppPurchaseFinished result code: " + responseCode);
    }
}
