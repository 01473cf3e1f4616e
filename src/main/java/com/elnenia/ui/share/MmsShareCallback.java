/*
 * Handles the image-load result for the MMS share item. A loaded image is sent by MMS together
 * with the share text; if that cannot be launched, or the load failed, only the text is sent as
 * SMS.
 */
package com.elnenia.ui.share;

import android.content.ActivityNotFoundException;

import com.elnenia.base.lookup.SharePlatform;
import com.elnenia.base.log.Logger;
import com.elnenia.data.model.ShareContent;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.image.LoadListener;
import com.elnenia.ui.image.SmsHelper;

final class MmsShareCallback implements LoadListener {

	final ShareItemClickHandler handler;
	private final BaseActivity activity;
	private final ShareContent content;
	
	MmsShareCallback(ShareItemClickHandler handler, BaseActivity activity, ShareContent content) {
		this.handler = handler;
		this.activity = activity;
		this.content = content;
	}

	@Override
	public final void onSuccess(String url, String localFile) {
		activity.dismissProgress();
		// An ActivityNotFoundException that escapes sendMms is logged, and the text alone is
		// retried as SMS. If that also fails it is only logged, so no exception reaches the image
		// loader.
		try {
			ShareHelper.sendMms(activity, "", content.getContent(SharePlatform.MMS), localFile);
		} catch(ActivityNotFoundException e) {
			Logger.getLogger(ShareHelper.TAG).warn(e.getMessage(), e);
			try {
				SmsHelper.sendSms(activity, content.getContent(SharePlatform.MMS));
			} catch(ActivityNotFoundException e1) {
				Logger.getLogger(ShareHelper.TAG).warn(e1.getMessage(), e1);
			}
		}
	}

	@Override
	public final void onFailure(String url, String localFile) {
		// Closed before any send attempt, so the dialog goes away even if both the MMS and SMS
		// attempts fail.
		activity.dismissProgress();
		try {
			// Without an image, the message falls back to a text-only SMS built from the same MMS
			// text.
			SmsHelper.sendSms(activity, content.getContent(SharePlatform.MMS));
		} catch(ActivityNotFoundException e) {
			Logger.getLogger(ShareHelper.TAG).warn(e.getMessage(), e);
		}
	}

}
