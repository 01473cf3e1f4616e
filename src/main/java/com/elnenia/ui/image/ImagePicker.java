/*
 * Lets an Activity obtain an image path from the gallery or the camera, optionally passing it
 * through the system crop activity first. pickFromGallery and takePhoto start activities with
 * request codes, and the host Activity must route their results back into onActivityResult. That
 * method checks each result, chains into cropImage when crop is set, and always ends in
 * deliverResult, which shows a toast for codes 2 and 3 and hands a PickResult to the callback.
 * capturePath links takePhoto to the later camera result, so the same picker instance must receive
 * that result.
 */
package com.elnenia.ui.image;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.elnenia.R;
import com.elnenia.base.util.BitmapUtils;
import com.elnenia.base.log.Logger;
import com.elnenia.base.file.FileUtils;
import com.elnenia.base.file.MediaStoreHelper;
import com.elnenia.ui.common.view.ToastUtil;

import java.io.File;

/**
 * 图片选图帮助类，实现了拍照和相册选图的功能，返回图片地址，可选择性裁剪成一个矩形。
 */
public class ImagePicker {
	private static final String TAG = ImagePicker.class.getSimpleName();
	/**
	 * Request codes given to startActivityForResult; onActivityResult uses them to tell which
	 * launched activity is answering.
	 */
	private static final int GALLERY_WITH_DATA = 3045;
	private static final int CAMERA_WITH_DATA = 3046;
	private static final int RESULT_REQUEST_CROP = 3047;
	private boolean noFaceDetection;
	private Activity activity;
	/**
	 * Set by takePhoto before the camera starts and read back when CAMERA_WITH_DATA returns.
	 */
	private String capturePath;
	private int aspectX;
	private int aspectY;
	/**
	 * -1 means unset, in which case cropImage adds no outputX or outputY extra.
	 */
	private int outputWidth;
	private int outputHeight;
	private boolean crop;
	/**
	 * May be null; deliverResult then only shows toasts.
	 */
	private SelectionCallback callback;

	public ImagePicker(Activity activity) {
		this.activity = activity;
		outputWidth = -1;
		outputHeight = -1;
		aspectX = 1;
		aspectY = 1;
		noFaceDetection = true;
	}

	public final void setOutputWidth(int outputWidth) {
		this.outputWidth = outputWidth;
	}

	public final void setOutputHeight(int outputHeight) {
		this.outputHeight = outputHeight;
	}

	public final void setAspectX(int aspectX) {
		this.aspectX = aspectX;
	}

	public final void setAspectY(int aspectY) {
		this.aspectY = aspectY;
	}

	public final void setCrop(boolean crop) {
		this.crop = crop;
	}

	public final void setCallback(SelectionCallback callback) {
		this.callback = callback;
	}

	/**
	 * Codes passed on are 0 for success with a path, 1 for a non-OK result, 2 when the picked file
	 * is not an image, and 3 when the file is missing or the crop could not be saved; 4 comes only
	 * from launch failures.
	 */
	public final void onActivityResult(int requestCode, int resultCode,
								 Intent intent) {
		if (requestCode == GALLERY_WITH_DATA) {
			if (resultCode == Activity.RESULT_OK) {
				String photoFile = MediaStoreHelper.getPathFromUri(
						this.activity.getContentResolver(), intent.getData());
				if (FileUtils.fileExists(photoFile)) {
					if (FileUtils.isImageFile(photoFile)) {
						if (this.crop) {
							this.cropImage(photoFile);
						} else {
							this.deliverResult(photoFile, 0);
						}
					} else {
						this.deliverResult(null, 2);
					}
				} else {
					this.deliverResult(null, 3);
				}
			} else {
				this.deliverResult(null, 1);
			}
		} else if (requestCode == CAMERA_WITH_DATA) {
			if (resultCode == Activity.RESULT_OK) {
				// The photo file is not checked here; the path is the one handed to the camera as
				// its output extra.
				if (this.crop) {
					this.cropImage(this.capturePath);
				} else {
					this.deliverResult(this.capturePath, 0);
				}
			} else {
				this.deliverResult(null, 1);
			}
		} else if (requestCode == RESULT_REQUEST_CROP) {
			if (resultCode == Activity.RESULT_OK) {
				// The crop activity was asked for return-data, so the cropped image arrives as a
				// Bitmap in the data extra and is written as a JPEG at quality 70 under a
				// timestamped name.
				Bundle bundle = intent.getExtras();
				Bitmap bitmap = (Bitmap) bundle.getParcelable("data");
				String string = FileUtils.getPicturePath(System
						.currentTimeMillis() + ".jpg");
				// An empty picture path and a failed save both end as code 3.
				if (TextUtils.isEmpty(string)
						|| !BitmapUtils.saveBitmapToFile(bitmap,
						Bitmap.CompressFormat.JPEG, 70, string)) {
					string = null;
				}
				if (string != null) {
					this.deliverResult(string, 0);
				} else {
					this.deliverResult(null, 3);
				}
			} else {
				this.deliverResult(null, 1);
			}
		}
	}

	/**
	 * A new PickResult is built for each call and receives the picker's output width and height.
	 */
	private void deliverResult(String path, int code) {
		if (code == 2) {
			ToastUtil.show(this.activity, R.string.image_file_invalid);
		}
		if (code==3){
			ToastUtil.show(this.activity, R.string.image_file_missing);
		}
		if (this.callback != null) {
			PickResult pickResult = new PickResult(this, this.activity,
					this.outputWidth, this.outputHeight);
			pickResult.code = code;
			pickResult.path = path;
			this.callback.onPicked(pickResult);
		}
	}

	public final void pickFromGallery() {
		try {
			Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			this.activity.startActivityForResult(intent, GALLERY_WITH_DATA);
		} catch (Exception e) {
			Logger.forTag(TAG).error(e.getMessage(), e);
			this.deliverResult(null,4);
		}

	}

	public final void takePhoto() {
		try {
			// The timestamped path is passed to the camera through the output extra, so the photo
			// is written where capturePath points.
			this.capturePath = FileUtils.getPicturePath(System.currentTimeMillis() + ".jpg");
			Intent intent = new Intent("android.media.action.IMAGE_CAPTURE", null);
			intent.putExtra("output", Uri.fromFile(new File(this.capturePath)));
			this.activity.startActivityForResult(intent, CAMERA_WITH_DATA);
		} catch (Exception e) {
			Logger.forTag(TAG).error(e.getMessage(), e);
			this.deliverResult(null,4);
		}

	}

	private void cropImage(String path) {
		try {
			// Aspect ratio defaults to 1:1 and face detection is off unless changed, both from the
			// constructor.
			Intent intent = new Intent("com.android.camera.action.CROP");
			intent.setDataAndType(
				Uri.fromFile(new File(path)), "image/*");
			intent.putExtra("crop", "true");
			intent.putExtra("aspectX", this.aspectX);
			intent.putExtra("aspectY", this.aspectY);
			if (this.outputWidth != -1) {
				intent.putExtra("outputX", this.outputWidth);
			}

			if (this.outputHeight != -1) {
				intent.putExtra("outputY", this.outputHeight);
			}
			intent.putExtra("return-data", true);
			intent.putExtra("noFaceDetection", this.noFaceDetection);
			this.activity.startActivityForResult(intent, RESULT_REQUEST_CROP);
		} catch (Exception e) {
			Logger.forTag(TAG).error(e.getMessage(), e);

			this.deliverResult(null,4);
		}

	}
}
