/*
 * Opens PreviewActivity for the current space's image when the bound view is clicked, passing the
 * image URL under the "url" extra.
 */
package com.elnenia.ui.space.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class PublicSpaceInfoPreviewListener implements OnClickListener{

	final PublicSpaceInfoActivity activity;
	
    PublicSpaceInfoPreviewListener(
			PublicSpaceInfoActivity publicSpaceInfoActivity) {
		activity = publicSpaceInfoActivity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity,PreviewActivity.class);
		// The URL is read from activity.space at click time, so space must be set by then.
		intent.putExtra("url", activity.space.getImageUrl());
		activity.startActivity(intent);
	}
    	
}
