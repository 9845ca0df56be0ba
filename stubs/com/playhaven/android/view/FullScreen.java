package com.playhaven.android.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.playhaven.android.Placement;

/**
 * Stand-in for the PlayHaven SDK's full-screen activity: it shows the placement's ready content,
 * reports it dismissed at once, as a user who closes it, and finishes.
 */
public class FullScreen extends Activity {
	private static final String PLACEMENT = "placement";

	public static Intent createIntent(Context context, String placementTag) {
		return new Intent(context, FullScreen.class).putExtra(PLACEMENT, placementTag);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Placement placement = Placement.take(getIntent().getStringExtra(PLACEMENT));
		if (placement != null) {
			placement.getListener().contentDismissed(placement, PlayHavenView.DismissType.BackButton, null);
		}
		finish();
	}
}
