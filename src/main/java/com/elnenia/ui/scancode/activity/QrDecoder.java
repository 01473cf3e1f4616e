/*
 * Stateless helpers shared by both scan screens. decode turns a Bitmap into zxing's luminance
 * input and runs MultiFormatReader over it. saveHistory stores one GeoItem for each successful
 * scan through ScanningHistoryDao.
 */
package com.elnenia.ui.scancode.activity;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.b.l;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.elnenia.data.cache.AccountManager;
import com.elnenia.data.model.GeoItem;
import com.elnenia.db.controller.ScanningHistoryDao;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Map;

/**
 * 用 zxing 识别一张图片里的二维码或条码，并把扫描结果记入扫描历史。
 */
final class QrDecoder {

	private QrDecoder() {
	}

	/**
	 * @return 识别结果，图片里没有可识别的码时为 null
	 */
	static l decode(Bitmap bitmap) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		// Holds one ARGB int per pixel, so a 640x480 image needs 307200 entries. getPixels fills
		// the array row by row, with the width as the stride.
		int[] pixels = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
		Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
		// TRY_HARDER trades speed for a more thorough search, which suits a single still image.
		// The UTF-8 hint tells zxing how to read byte-mode content.
		hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
		hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
		try {
			Result result = new MultiFormatReader().decode(binaryBitmap, hints);
			return new l(result);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * 扫描历史：标题为内容的第一行，code 为全部内容
	 */
	static void saveHistory(Context context, l result) {
		// A null a() is stored as an empty name and an empty address, not as nulls.
		String text = result.a() == null ? "" : result.a();
		int lineEnd = text.indexOf('\n');
		GeoItem item = new GeoItem();
		item.setUserId(AccountManager.getInstance(context).getUserId());
		// Only the part before the first newline is kept, so "A\nB" gives the name "A" and the
		// address "A\nB".
		item.setName(lineEnd >= 0 ? text.substring(0, lineEnd) : text);
		item.setAddress(text);
		item.setCreatedAt(System.currentTimeMillis());
		// The id is the same millisecond timestamp as createdAt.
		item.setId(item.getCreatedAt());
		ArrayList<GeoItem> items = new ArrayList<GeoItem>();
		items.add(item);
		new ScanningHistoryDao(context).insertAll(items);
	}
}
