/*
 * Static settings shared across the app; ImageFragment passes folderName to BmpUtils.saveImage
 * when it stores each captured picture.
 */
package com.global.media.solutions.selfiestick.camera;

public class AppConstant {
	public static final String PUB_NAME = "Sample%20Studio%20Apps";
	public static final String spdevId="YOUR_DEVELOPER_ID";
	public static String save_format=".jpg";
	public static int saveQuality=100;
	public static int shareQuality=100;
	public static String folderName="Stick Camera";
}
