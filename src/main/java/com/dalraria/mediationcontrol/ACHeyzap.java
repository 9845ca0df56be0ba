/*
 * Wraps Heyzap interstitials identified by a string tag taken from a counter. Init starts the SDK,
 * fetches the ad for tag "0" and installs a status listener on the UI thread. Each show displays
 * the ad for the current tag, moves to the next tag and fetches it, and isAvailable checks the
 * current tag. The listener reports hides, finished audio and clicks to the close listener, and
 * only logs fetch results.
 */
package com.dalraria.mediationcontrol;

import android.app.Activity;
import android.util.Log;

import com.heyzap.sdk.ads.HeyzapAds;
import com.heyzap.sdk.ads.InterstitialAd;

public class ACHeyzap {

    private Activity activity;
    private boolean isAvailable =false;
    /**
     * Every read and write of this counter happens in tasks posted to the UI thread, so the tag
     * used by fetch, isAvailable and display always comes from one thread. It starts at 0, and the
     * tag string is its decimal form.
     */
    private Integer tagCount = 0;

    public interface closeAdListener {
        void onAdClose();
    }

    closeAdListener listener;

    public void setListener(closeAdListener listener){
        this.listener = listener;
    }

    public void Init(Activity p_activity){
        activity = p_activity;

        activity.runOnUiThread(new Runnable() {
            public void run() {
                HeyzapAds.start("YOUR_HEYZAP_PUBLISHER_ID", activity);
                // The fetch is requested before the status listener is installed in the same task.
                InterstitialAd.fetch(tagCount.toString());

                InterstitialAd.setOnStatusListener(new HeyzapAds.OnStatusListener() {

                    @Override
                    public void onHide(String arg0) {
                        if (listener!=null) {
                            listener.onAdClose();
                        }
                    }

                    // The end of audio is also treated as a close, so the listener may be called
                    // more than once for one ad, together with onHide.
                    @Override
                    public void onAudioFinished() {
                        if (listener!=null) {
                            listener.onAdClose();
                        }
                    }

                    @Override
                    public void onAudioStarted() {
                    }

                    @Override
                    public void onAvailable(String arg0) {
                        Log.d("Test List", "Heyzap Ad Cached.");
                    }

                    @Override
                    public void onClick(String arg0) {
                        if (listener!=null) {
                            listener.onAdClose();
                        }
                    }

                    @Override
                    public void onFailedToFetch(String arg0) {
                        Log.d("Test List", "Heyzap Ad failed to load.");
                    }

                    @Override
                    public void onFailedToShow(String arg0) {
                    }

                    @Override
                    public void onShow(String arg0) {
                    }
                });
            }
        });
    }

    /**
     * The caller must not be on the UI thread. Taking r's lock before posting keeps the notify
     * from being lost, and an interrupted wait is logged and returns false.
     */
    public boolean isAvailable(){
        isAvailable = false;
        Runnable r = new Runnable() {
            @Override
            public void run() {
                synchronized(this){
                    isAvailable = InterstitialAd.isAvailable(tagCount.toString());
                    notify();
                }
            }
        };
        synchronized(r){
            try {
                activity.runOnUiThread(r);
                r.wait();
            }
            catch (Exception e){
                Log.d("Test List: ", "Exception Heyzap isAvailable: " + e.getMessage());
            }
        }
        return isAvailable;
    }

    public void showInterstitial(){
        activity.runOnUiThread(new Runnable() {
            public void run() {
                InterstitialAd.display(activity,tagCount.toString());
                // The tag advances after each display. For example, the first show displays tag
                // "0", moves to 1 and fetches "1", so later isAvailable calls ask about "1".
                tagCount ++;
                InterstitialAd.fetch(tagCount.toString());
                Log.d("Test List: ", "HZ showInterstitial");
            }
        });
    }

    public void cacheInterstitial(){
        activity.runOnUiThread(new Runnable() {
            public void run() {
                // This fetches the current tag again. It does not advance the counter.
                InterstitialAd.fetch(tagCount.toString());
            }
        });
    }
}
