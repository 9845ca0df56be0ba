package com.global.media.solutions.selfiestick.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Decodes captured pictures and saves them under the public Pictures directory.
 */
public class BmpUtils {

	/**
	 * Halves the picture by powers of two while it stays at least width x height. Bytes that hold
	 * no image give null.
	 */
	public static Bitmap decodeByteArray(byte[] data, int width, int height) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// This pass reads only the size into outWidth and outHeight; no pixels are kept.
		BitmapFactory.decodeByteArray(data, 0, data.length, options);
		options.inSampleSize = 1;
		// Example: 16x8 with 4x2 doubles to 2, then 4, and stops since 16/8 < 4, giving width 4;
		// with 5x2 it stops at 2, giving width 8.
		while (options.outWidth / (options.inSampleSize * 2) >= width
				&& options.outHeight / (options.inSampleSize * 2) >= height) {
			options.inSampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeByteArray(data, 0, data.length, options);
	}

	/**
	 * Writes Pictures/folderName/name + time + AppConstant.save_format and tells the media scanner
	 * about it. A failed write gives null.
	 */
	public static File saveImage(Bitmap bitmap, String folderName, String name, Context context) {
		File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folderName);
		folder.mkdirs();
		File file = new File(folder, name + System.currentTimeMillis() + AppConstant.save_format);
		// Any other save_format is written as JPEG.
		Bitmap.CompressFormat format = ".png".equals(AppConstant.save_format)
				? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
		try {
			FileOutputStream out = new FileOutputStream(file);
			try {
				bitmap.compress(format, AppConstant.saveQuality, out);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		// The scanner is told only after the stream is closed and the file is complete.
		MediaScannerConnection.scanFile(context, new String[] { file.getAbsolutePath() }, null, null);
		return file;
	}
}
