/*
 * Static helpers that build system Intents to pick, capture or crop an image, dial a number, send
 * mail, open a URL or open the in-app browser. The activity-result helpers return true once the
 * activity is launched, and false on any exception, which they log. dialPhone only logs, while
 * sendEmail and openWebBrowser catch nothing.
 */
package com.elnenia.ui.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.elnenia.base.log.Logger;
import com.elnenia.ui.space.activity.WebBrowserActivity;

import java.io.File;

public class IntentUtils {
	private static final String TAG = IntentUtils.class.getSimpleName();

	/**
	 * 图库选取
	 * 
	 * @param activity
	 * @param requestCode
	 * @return
	 */
	public static boolean openGallery(Activity activity, int requestCode) {
		boolean ret = true;
		try {
			// 图库选取
			Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			// Results come back to the activity's onActivityResult with requestCode.
			activity.startActivityForResult(intent, requestCode);
		} catch (Exception ex) {
			ret = false;
			Logger.getLogger(TAG).debug(ex.toString());
		}
		return ret;
	}

	/**
	 * 打开照相机
	 * 
	 * @param activity
	 * @param requestCode
	 * @return
	 */
	public static boolean openCamera(Activity activity, String savePath, int requestCode) {
		boolean ret = true;
		try {
			// A null savePath throws inside the try, so the caller just sees false.
			if (savePath == null) {
				throw new RuntimeException("\u65b9\u6cd5\u672a\u5b9e\u73b0");
			}
			// 照相
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);
			// With EXTRA_OUTPUT set, the camera writes the photo to savePath given as a file Uri.
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(savePath)));
			activity.startActivityForResult(intent, requestCode);
		} catch (Exception ex) {
			ret = false;
			Logger.getLogger(TAG).error(ex.getMessage(), ex);
		}
		return ret;
	}

	public static boolean cropImage(Activity activity, Uri path, int width, int height, int outputX, int outputY,
			int requestCode) {
		boolean ret = true;
		try {
			// width and height set the aspect ratio and outputX/outputY the pixel size, so 1, 1,
			// 300, 300 asks for a 300 by 300 square; return-data puts the cropped bitmap in the
			// result.
			Intent intent = new Intent("com.android.camera.action.CROP");
			intent.setDataAndType(path, "image/*");
			intent.putExtra("crop", "true");
			intent.putExtra("aspectX", width);
			intent.putExtra("aspectY", height);
			intent.putExtra("outputX", outputX);
			intent.putExtra("outputY", outputY);
			intent.putExtra("return-data", true);
			intent.putExtra("noFaceDetection", true);
			activity.startActivityForResult(intent, requestCode);
		} catch (Exception ex) {
			ret = false;
			Logger.getLogger(TAG).error(ex.getMessage(), ex);
		}
		return ret;

	}

	/**
	 * 打开系统拨号界面
	 * 
	 * @param context
	 * @param phone
	 */
	public static void dialPhone(Context context, String phone) {
		// An empty number does nothing; ACTION_DIAL opens the dialer with the number filled in,
		// without placing the call.
		if (!TextUtils.isEmpty(phone)) {
			try {
				Uri mPhone = Uri.parse("tel:" + phone);
				Intent intent = new Intent(Intent.ACTION_DIAL, mPhone);
				context.startActivity(intent);
			} catch (Exception ex) {
				Logger.getLogger(TAG).error(ex.getMessage(), ex);
			}
		}
	}

	/**
	 * 发送邮件
	 * 
	 * @param mActivity
	 * @param subject
	 * @param mailTo
	 */
	public static void sendEmail(Context mActivity, String subject, String mailTo) {
		if (!TextUtils.isEmpty(mailTo)) {
			Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
			// The subject argument is sent as EXTRA_TEXT, the mail body, and a chooser is always
			// shown.
			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { mailTo, "" });
			emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, subject);
			emailIntent.setType("text/plain");
			mActivity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
		}
	}

	/**
	 * 使用默认浏览器打开url
	 * 
	 * @param context
	 * @param url
	 * @return
	 */
	public static boolean openUrl(Context context, String url) {
		boolean ret = false;
		// Returns true only when startActivity did not throw; an empty url returns false.
		if (!TextUtils.isEmpty(url)) {
			try {
				Uri uri = Uri.parse(url);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				context.startActivity(intent);
				ret = true;
			} catch (Exception ex) {
				Logger.getLogger(TAG).error(ex.getMessage(), ex);
			}
		}
		return ret;
	}

	public static void openWebBrowser(Context context, String loadUrl, String title) {
		Intent intent = new Intent(context, WebBrowserActivity.class);
		// The url and title are sent as extras keyed activity_extra and activity_extra2.
		intent.putExtra("activity_extra", loadUrl);
		intent.putExtra("activity_extra2", title);
		context.startActivity(intent);
	}
}
