/*
 * Callback for an outside trigger; MainActivity implements handleClick to take a picture or leave
 * the image screen.
 */
package com.global.media.solutions.selfiestick.camera;

public interface Dmax {
	
	public void handleClick();
}
