/*
 * Receives the result of an image download started for the email share item and opens the email
 * composer either way. The downloaded file is attached only when loading succeeded.
 */
package com.elnenia.ui.share;

import android.net.Uri;

import com.elnenia.base.lookup.SharePlatform;
import com.elnenia.base.email.EmailHelper;
import com.elnenia.data.model.ShareContent;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.image.LoadListener;

import java.io.File;

final class EmailShareCallback implements LoadListener {

	final ShareItemClickHandler handler;
	private final BaseActivity activity;
	private final ShareContent content;
	
	EmailShareCallback(ShareItemClickHandler handler, BaseActivity activity, ShareContent content) {
		this.handler = handler;
		this.activity = activity;
		this.content = content;
	}

	@Override
	public final void onSuccess(String url, String localFile) {
		// The progress dialog that ShareItemClickHandler showed before the load is closed first,
		// on success and on failure alike.
		activity.dismissProgress();
		File f = new File(localFile);
		// localFile is the path of the loaded image; wrapped as a file Uri, it becomes the
		// attachment, next to the text stored for SharePlatform.EMAIL.
		EmailHelper.sendEmail(activity, "", content.getContent(SharePlatform.EMAIL), Uri.fromFile(f), "");
	}

	@Override
	public final void onFailure(String url, String localFile) {
		activity.dismissProgress();
		EmailHelper.sendEmail(activity, "", content.getContent(SharePlatform.EMAIL), "");
	}

}
