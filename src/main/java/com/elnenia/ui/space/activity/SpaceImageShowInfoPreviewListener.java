/*
 * Opens PreviewActivity for the image of the comment bound to the clicked view.
 */
package com.elnenia.ui.space.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.elnenia.data.model.CommentItem;

final class SpaceImageShowInfoPreviewListener implements OnClickListener{

	final SpaceImageShowInfoActivity activity;
	
	SpaceImageShowInfoPreviewListener(
			SpaceImageShowInfoActivity spaceImageShowInfoActivity) {
		activity = spaceImageShowInfoActivity;
	}

	@Override
	public final void onClick(View v) {
		// Each clickable view must carry its CommentItem as its tag; a null tag makes the
		// getImageUrl call throw.
		CommentItem item = (CommentItem) v.getTag();
		Intent intent = new Intent(activity,PreviewActivity.class);
		intent.putExtra("url", item.getImageUrl());
		activity.startActivity(intent);
	}

}
