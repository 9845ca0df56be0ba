/*
 * Builds the rate dialog: Rate opens the store page of the running app, and Not now only dismisses
 * it.
 */
package com.global.media.solutions.selfiestick.camera;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * Asks the user to rate the app; Rate opens its store page.
 */
public class RateFragment extends DialogFragment {
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return new AlertDialog.Builder(getActivity())
				.setTitle("Rate this app")
				.setMessage("Enjoying the selfie stick camera? Please rate it.")
				.setPositiveButton("Rate", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// The id is read from getPackageName at click time, so the link follows
						// whatever package the app runs as; LauncherActivityTest expects the
						// selfie stick package.
						startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse("market://details?id=" + getActivity().getPackageName())));
					}
				})
				.setNegativeButton("Not now", null)
				.create();
	}
}
