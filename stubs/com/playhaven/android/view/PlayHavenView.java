package com.playhaven.android.view;

/**
 * Stand-in for the PlayHaven SDK: how content was dismissed.
 */
public class PlayHavenView {
	public enum DismissType {
		BackButton
	}
}
