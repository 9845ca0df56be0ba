/*
 * Start screen. Its buttons open the rate dialog, launch the camera screen, show an interstitial
 * ad, or open store pages for two other apps. While it is resumed it requests music audio focus
 * and registers RemoteControlReceiver for media button events; onDestroy undoes both. The ad
 * mediator is set up in onCreate and shown on every resume, and back presses call
 * showInterstitial(true) instead of finishing here.
 */
package com.global.media.solutions.selfiestick.camera;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.os.StrictMode.ThreadPolicy;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.dalraria.mediationcontrol.AdMediator;

import java.io.IOException;

public class LauncherActivity extends FragmentActivity implements OnClickListener{
Animation anim;LinearLayout ll2;
AdMediator admediator;
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.launch);
	findViewById(R.id.rate).setOnClickListener(this);
	findViewById(R.id.cammain).setOnClickListener(this);
	findViewById(R.id.more).setOnClickListener(this);
	findViewById(R.id.ic1).setOnClickListener(this);
	findViewById(R.id.ic2).setOnClickListener(this);
	// Both fields must be set here, before onResume and onDestroy use them.
	mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);		
	mRemoteControlResponder = new ComponentName(getPackageName(),
			RemoteControlReceiver.class.getName());
	ll2 = (LinearLayout)findViewById(R.id.ll2);
	
	anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
	// A permit-all thread policy lets work such as network and disk access run on the main thread
	// without StrictMode penalties.
	ThreadPolicy policy = new ThreadPolicy.Builder().permitAll().build();
	StrictMode.setThreadPolicy(policy);
	admediator = new AdMediator();
	// A setup failure is only logged; admediator stays non-null, so later showInterstitial calls
	// still run.
	try {
		admediator.initAdNetworks(getClass().getPackage().getName(),
				this,true);
	} catch (IOException e) {
		e.printStackTrace();
	}
	
}
@Override
protected void onPause() {
	super.onPause();

}
@Override
protected void onResume() {
	super.onResume();
	// Registration happens before the focus request and again when focus is granted, so the
	// receiver is registered whether or not focus is won.
	mAudioManager.registerMediaButtonEventReceiver(mRemoteControlResponder);
	// Request audio focus for playback
	int result = mAudioManager.requestAudioFocus(afChangeListener,
	// Use the music stream.
			AudioManager.STREAM_MUSIC,
			// Request permanent focus.
			AudioManager.AUDIOFOCUS_GAIN);

	if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
		mAudioManager.registerMediaButtonEventReceiver(mRemoteControlResponder);
	}
	// Runs on every resume, including the first one after onCreate.
	admediator.showInterstitial(false);
}
@Override
public void onDestroy() {
	super.onDestroy();
	// Releases the same receiver component and focus listener that onResume used.
	mAudioManager.unregisterMediaButtonEventReceiver(mRemoteControlResponder);
	mAudioManager.abandonAudioFocus(afChangeListener);
}
/**
 * Package ids of other apps; the ic1 and ic2 buttons open their store pages.
 */
private final String CHARMIX = "com.global.media.solutions.charm.mix";
private final String EBR = "com.global.media.solutions.photo.background.changer";
@Override
public void onClick(View v) {
	switch(v.getId()){
	
	case R.id.rate:
		final RateFragment rate = new RateFragment();
		rate.show(getSupportFragmentManager(), "RateFragment");
		break;
	case R.id.cammain:
		Intent launchIntent = new Intent(this,MainActivity.class);
		startActivity(launchIntent);
		break;
		case R.id.more:
			admediator.showInterstitial(false);
			break;
	case R.id.ic1:
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + CHARMIX)));
		break;
	case R.id.ic2:
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + EBR)));
		break;
	}
}
@Override
public void onBackPressed() {
	admediator.showInterstitial(true);
	
	
}
/**
 * Asks before closing: Yes finishes this activity and No only dismisses the dialog.
 * setCancelable(false) stops back or outside taps from dismissing it. ctx1 only hosts the dialog;
 * Yes still finishes this activity.
 */
public void ExitAlert(Activity ctx1)
{
	
	AlertDialog.Builder alert = new AlertDialog.Builder(ctx1);
    alert.setTitle("Confirmation");
    alert.setIcon(R.drawable.ic_launcher);
    alert.setMessage("Do you want to exit?").setCancelable(false)
    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                 public void onClick(DialogInterface dialog,int id) {
                dialog.cancel();
             finish();
            }
    })
            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                         dialog.cancel();
            }
        });

 AlertDialog alert1 = alert.create();

alert1.show();
}

/**
 * Set in onCreate and used by the lifecycle hooks above and by the focus listener.
 */
@SuppressWarnings("deprecation")
private AudioManager mAudioManager;
// Remote control receivers
private ComponentName mRemoteControlResponder;
/**
 * Ignores gains and transient losses. Only a permanent loss unregisters the media button receiver
 * and gives up focus.
 */
@SuppressWarnings("unused")
AudioManager.OnAudioFocusChangeListener afChangeListener = new AudioManager.OnAudioFocusChangeListener() {
	public void onAudioFocusChange(int focusChange) {
		if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
			return;
		} else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
			return;
		} else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
			return;
		} else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
			mAudioManager.unregisterMediaButtonEventReceiver(mRemoteControlResponder);
			mAudioManager.abandonAudioFocus(afChangeListener);

			return;
		}
	}
};
}
