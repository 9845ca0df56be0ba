/*
 * Wraps an AdColony video zone behind the same Init, isAvailable, showInterstitial and listener
 * calls as the sibling wrapper classes. Init must run first, because it stores the activity that
 * every other method posts work to, and it builds the ad on the UI thread with this object as the
 * SDK listener. isAvailable blocks its caller until the UI thread has read the ad's readiness.
 * After a show, the SDK calls onAdColonyAdAttemptFinished, which passes the outcome to the close
 * listener, the video-end listener or both.
 */
package com.dalraria.mediationcontrol;

import android.app.Activity;
import android.util.Log;

import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyAdListener;
import com.jirbo.adcolony.AdColonyVideoAd;

public class ACAdcolony implements AdColonyAdListener {
    private Activity activity;
    private String appid = "";
    private String zoneid = "";
    private boolean isAvailable =false;
    AdColonyVideoAd ad;

    closeAdListener listener;

    videoEndListener vlistener;

    public interface closeAdListener {
        void onAdClose();
    }

    public interface videoEndListener {
        void onVideoEnd();
    }

    public void setvideoEndListener(videoEndListener listener){
        vlistener = listener;
    }

    public void setListener(closeAdListener listener){
            this.listener = listener;
    }



    /**
     * Returns at once, because the configure and ad creation run later on the UI thread. Until
     * that task finishes, ad is null and isAvailable returns false.
     */
    public void Init(String app_id, String zone_id, Activity p_activity){
        activity = p_activity;
        this.appid = app_id;
        this.zoneid = zone_id;

        // Any exception or error from configure is swallowed. If that happens, ad stays null and
        // isAvailable reports no ad.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    AdColony.configure(activity,"version:1.0,store:google",appid,zoneid);
                    ad = new AdColonyVideoAd(zoneid).withListener(ACAdcolony.this);
                }
                catch (Exception | Error e){}
            }
        });
    }

    /**
     * The flag is reset to false first, so an interrupted wait returns false rather than an
     * earlier answer. The value read on the UI thread is false while ad is still null.
     */
    public boolean isAvailable(){
        isAvailable = false;
        Runnable r = new Runnable() {
            @Override
            public void run() {
                synchronized(this){
                    isAvailable = ad != null && ad.isReady();
                    notify();
                }
            }
        };
        // The caller takes r's monitor before posting, so run cannot enter its synchronized block
        // until wait releases the lock, and the notify cannot be missed. The caller must not be on
        // the UI thread: there, runOnUiThread runs r inline, its notify comes before wait starts,
        // and nothing is left to wake the wait.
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
                ad.show();
                Log.d("Test List: ", "AdColony showInterstitial");
            }
        });
    }

    public void cacheInterstitial(){
    }

    @Override
    public void onAdColonyAdAttemptFinished(AdColonyAd add) {
        if(add.canceled() || add.skipped()) {
            Log.d("Test List: ", "Adcolony canceled/skipped");
            if(listener != null){
                listener.onAdClose();
            }
        }
        if(add.shown()){
            Log.d("Test List: ", "Adcolony onVideoCompleted");
            if(vlistener != null){
                vlistener.onVideoEnd();
            }
        }
    }

    @Override
    public void onAdColonyAdStarted(AdColonyAd arg0) {
    }

}
