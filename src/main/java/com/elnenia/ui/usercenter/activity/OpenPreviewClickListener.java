/*
 * Opens the preview screen for the user's image, passing the image URL from the loaded user info.
 */
package com.elnenia.ui.usercenter.activity;

import android.content.Intent;
import android.view.View;

import com.elnenia.ui.space.activity.PreviewActivity;

final class OpenPreviewClickListener implements View.OnClickListener {
	final PersonalDataActivity activity;

	OpenPreviewClickListener(PersonalDataActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		Intent intent = new Intent(activity, PreviewActivity.class);
		// userInfo must be loaded before this click, since the URL is read from it at click time.
		intent.putExtra("url", activity.userInfo.getImageUrl());
		intent.putExtra("type", "");
		activity.startActivity(intent);
	}
}
