/*
 * Opens the full-screen photo viewer for a tapped grid item, sending the URL of each MediaItem in
 * the given list plus the tapped position.
 */
package com.elnenia.ui.space.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.elnenia.R;
import com.elnenia.data.model.MediaItem;

import java.util.ArrayList;

final class IdolPhotoItemClickListener implements OnItemClickListener {

	final IdolActivity activity;
	private final ArrayList photoUrls;

	IdolPhotoItemClickListener(IdolActivity ctx, final ArrayList photoUrls) {

		this.activity = ctx;
		this.photoUrls = photoUrls;

	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {

		ArrayList<String> urls = new ArrayList<String>();

		// The position indexes into this list, so the grid has to show its items in the same order
		// as the list.
		for (int i = 0; i < photoUrls.size(); i++) {
			urls.add(((MediaItem) photoUrls.get(i)).getUrl());
		}

		Intent it = new Intent(activity, IdoPhotoActivity.class);
		it.putExtra("activity_extra", urls);
		it.putExtra("photo_position", position);
		it.putExtra("title", activity.getText(R.string.al_release_acquirement));
		activity.startActivity(it);

	}
}
