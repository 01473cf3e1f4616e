/*
 * Compresses a bitmap to PNG in memory and returns the bytes. When recycle is true, the bitmap is
 * recycled right after compression, so the caller must not draw it afterwards.
 */
package com.elnenia.ui.share.thumb;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 把缩略图压成字节数组（微信消息的 thumbData）。
 */
public final class ThumbnailEncoder {

	private ThumbnailEncoder() {
	}

	public static byte[] toByteArray(Bitmap bitmap, boolean recycle) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value of 100 has no effect on the output.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
		if (recycle) {
			bitmap.recycle();
		}
		byte[] result = output.toByteArray();
		try {
			output.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}
}
