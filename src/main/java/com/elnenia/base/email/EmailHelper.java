/*
 * Builds an ACTION_SEND intent with an optional recipient, a subject and a body, then starts it so
 * the user can pick a mail app. The Activity overload can also attach a content Uri. The Context
 * overload adds a flag so that it also works from a context that is not an Activity.
 */
package com.elnenia.base.email;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * 调用系统邮件客户端发送邮件。没有邮件客户端时抛出 ActivityNotFoundException，由调用方提示。
 */
public final class EmailHelper {

	private EmailHelper() {
	}

	/**
	 * 发送带附件的邮件
	 * 
	 * @param to 收件人（可为空）
	 * @param body 正文
	 * @param attachment 附件，null 时不带附件
	 * @param subject 主题（可为空）
	 */
	public static void sendEmail(Activity activity, String to, String body, Uri attachment, String subject) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		// An empty or null recipient leaves EXTRA_EMAIL unset, so the user fills in the address in
		// the mail app.
		if (!TextUtils.isEmpty(to)) {
			intent.putExtra(Intent.EXTRA_EMAIL, new String[] { to });
		}
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, body);
		if (attachment != null) {
			intent.putExtra(Intent.EXTRA_STREAM, attachment);
			intent.setType("image/*");
		} else {
			intent.setType("message/rfc822");
		}
		activity.startActivity(intent);
	}

	/**
	 * 发送纯文本邮件
	 */
	public static void sendEmail(Context context, String to, String body, String subject) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		if (!TextUtils.isEmpty(to)) {
			intent.putExtra(Intent.EXTRA_EMAIL, new String[] { to });
		}
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, body);
		intent.setType("message/rfc822");
		if (!(context instanceof Activity)) {
			// Starting an activity from a non-Activity context, such as the application context,
			// requires FLAG_ACTIVITY_NEW_TASK.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}
}
