/*
 * Reads one image, either from a file path passed in the intent or from an album pick, and tries
 * to find a QR code or barcode in it. Loading and decoding run on a worker thread. Each failure
 * becomes a numeric message to DecodeImageHandler. On success, a Runnable posted through the same
 * handler records history and hands the result and bitmap to ScanResultRouter.
 */
package com.elnenia.ui.scancode.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;

import com.google.b.l;
import com.elnenia.R;
import com.elnenia.data.model.ZmResult;
import com.elnenia.ui.activity.BaseActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * 从相册选一张图片识别其中的二维码。图片可由 intent 的 EXTRA_IMAGE_PATH 直接给出，否则打开相册选择。
 * 失败时 DecodeImageHandler 提示：201 识别失败，202 图片加载失败，203 图片不存在。
 */
public class DecodeImageActivity extends BaseActivity {

	/** 要识别的图片路径 */
	public static final String EXTRA_IMAGE_PATH = "image_path";

	/**
	 * Tags the album request so onActivityResult can tell its result apart from any other request
	 * this activity receives.
	 */
	private static final int REQUEST_PICK_IMAGE = 1;

	final Handler handler = new DecodeImageHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_decode_image);

		findViewById(R.id.btn_decode_close).setOnClickListener(new DecodeImageCloseListener(this));

		String path = getIntent().getStringExtra(EXTRA_IMAGE_PATH);
		if (path != null) {
			decode(Uri.fromFile(new File(path)));
		} else {
			Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			pick.setType("image/*");
			startActivityForResult(pick, REQUEST_PICK_IMAGE);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode != REQUEST_PICK_IMAGE) {
			return;
		}
		// Cancelling the picker or getting back no Uri closes the screen, so it never stays open
		// without an image to work on.
		if (resultCode != RESULT_OK || data == null || data.getData() == null) {
			finish();
			return;
		}
		decode(data.getData());
	}

	/**
	 * 后台经 ContentResolver 读出图片（相册的 content:// 或 file://）并识别，成功后在主线程交给 ScanResultRouter
	 */
	final void decode(final Uri uri) {
		showProgressById(null, R.string.decode_image_loading);
		// The ContentResolver read, the bitmap decode and the zxing search all run here, off the
		// UI thread, because each can take noticeable time on a large photo.
		new Thread() {
			@Override
			public void run() {
				final Bitmap bitmap;
				try {
					InputStream in = getContentResolver().openInputStream(uri);
					try {
						bitmap = BitmapFactory.decodeStream(in);
					} finally {
						in.close();
					}
				} catch (IOException e) {
					// Any IOException, including a missing file, is reported as 203 before any
					// decoding is tried.
					handler.sendEmptyMessage(203);
					return;
				}
				// BitmapFactory returns null for data it cannot decode as an image, and that case
				// becomes 202.
				if (bitmap == null) {
					handler.sendEmptyMessage(202);
					return;
				}
				final l result = QrDecoder.decode(bitmap);
				// A null from QrDecoder means zxing found no code anywhere in the image.
				if (result == null) {
					handler.sendEmptyMessage(201);
					return;
				}
				handler.post(new Runnable() {
					@Override
					public void run() {
						dismissLoading();
						QrDecoder.saveHistory(DecodeImageActivity.this, result);
						ScanResultRouter.route(DecodeImageActivity.this, new ZmResult(result), bitmap);
					}
				});
			}
		}.start();
	}

	/**
	 * Gives the posted success Runnable one call that hides the progress shown at the start of
	 * decode().
	 */
	final void dismissLoading() {
		dismissProgress();
	}
}
