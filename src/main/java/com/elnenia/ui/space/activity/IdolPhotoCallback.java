/*
 * Handles taps on the idol's photo strip: a photo opens the full-screen viewer over all photo URLs
 * at that position, and the "more" tile opens the idol's media list.
 */
package com.elnenia.ui.space.activity;

import android.content.Intent;

import com.elnenia.R;
import com.elnenia.data.model.MediaItem;
import com.elnenia.ui.common.view.PhotoClickCallback;

import java.util.ArrayList;

final class IdolPhotoCallback implements PhotoClickCallback {

	final IdolActivity activity;
	/**
	 * Raw list whose elements are cast to MediaItem when their URLs are pulled out.
	 */
	private final ArrayList photoUrls;

	IdolPhotoCallback(IdolActivity ctx, final ArrayList urls) {
		this.activity = ctx;
		this.photoUrls = urls;
	}

	@Override
	public final void onItemClick(int position, boolean isMoreClicked) {
		
		if (!isMoreClicked) {
			// The URLs are rebuilt on each tap, so the viewer sees the list as it is now, and an
			// empty list gives an empty URL list.
			final ArrayList<String> urls = new ArrayList<String>();

			for (int i = 0; i < photoUrls.size(); i++) {
				urls.add(((MediaItem) photoUrls.get(i)).getUrl());
			}

			Intent it = new Intent(activity, IdoPhotoActivity.class);
			it.putStringArrayListExtra("activity_extra", urls);
			it.putExtra("photo_position", position);
			it.putExtra("title", activity.getText(R.string.idol_media));
			activity.startActivity(it);
		} else {
			Intent it = new Intent(activity, MultimediaListActivity.class);
			it.putExtra("activity_extra", activity.idol.computeId());
			activity.startActivity(it);
		}
	}
}
