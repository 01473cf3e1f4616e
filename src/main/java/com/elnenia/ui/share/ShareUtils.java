/*
 * Each method turns the image path into a file Uri and hands it to a system screen along with the
 * text. The MIME type comes from FileUtils.getMimeType on the same path.
 */
package com.elnenia.ui.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.elnenia.base.email.EmailHelper;
import com.elnenia.base.file.FileUtils;
import com.elnenia.base.log.Logger;
import com.elnenia.ui.image.SmsHelper;

import java.io.File;

/**
 * 通过系统界面分享一张本地图片和一段文字：彩信、邮件或任意可接收的应用。
 */
public final class ShareUtils {

	private static final String TAG = ShareUtils.class.getSimpleName();

	private ShareUtils() {
	}

	/**
	 * 彩信发送图片和文字；没有可用的彩信界面时只发短信文字。
	 */
	public static void shareBySms(Activity activity, String text, String imagePath) {
		try {
			Intent intent = new Intent(Intent.ACTION_SEND);
			// "sms_body" is the extra that messaging apps read as the message text, while other
			// receivers read EXTRA_TEXT.
			intent.putExtra("sms_body", text);
			intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
			intent.setType(FileUtils.getMimeType(imagePath));
			activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Logger.getLogger(TAG).warn(e.getMessage(), e);
			SmsHelper.sendSms(activity, text);
		}
	}

	public static void shareByEmail(Activity activity, String text, String imagePath) {
		EmailHelper.sendEmail(activity, "", text, Uri.fromFile(new File(imagePath)), "");
	}

	/**
	 * 弹出系统的应用选择框
	 */
	public static void shareByOthers(Activity activity, String text, String imagePath) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
		intent.setType(FileUtils.getMimeType(imagePath));
		// A null title makes the chooser use its default heading.
		activity.startActivity(Intent.createChooser(intent, null));
	}
}
