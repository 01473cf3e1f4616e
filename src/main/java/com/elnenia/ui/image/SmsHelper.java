/*
 * Opens the messaging app through ACTION_SENDTO with an empty "smsto:" recipient and the given
 * text prefilled as sms_body.
 */
package com.elnenia.ui.image;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * 打开系统短信界面，正文预先填好。
 */
public final class SmsHelper {
	private SmsHelper() {
	}

	public static void sendSms(Activity activity, String body) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
		intent.putExtra("sms_body", body);
		activity.startActivity(intent);
	}
}
