/*
 * Opens the space for a tapped gallery item and forwards whether this screen was itself opened
 * with the private flag.
 */
package com.elnenia.ui.space.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.elnenia.data.model.ZmObject;
import com.elnenia.ui.activity.ActivityNavigator;

final class IdolItemClickListener implements OnItemClickListener {

	final IdolActivity activity;

	IdolItemClickListener(IdolActivity ctx) {
		this.activity = ctx;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {

		Intent it = activity.getIntent();
		Bundle bPrivate = null;
		boolean isPrivate = false;
		// isPrivate comes from the incoming "bundle" extra and stays false when that bundle is
		// absent.
		bPrivate = it.getBundleExtra("bundle");
		if (bPrivate != null) {
			isPrivate = bPrivate.getBoolean("flag");
		}
		// A new bundle is built with its flag set to true for the next screen, whatever the
		// incoming value was.
		bPrivate = new Bundle();
		bPrivate.putBoolean("flag", true);

		Object o = activity.galleryAdapter.getItem(position);
		ZmObject object = (ZmObject) o;

		ActivityNavigator.launchSpace(activity, object, bPrivate, isPrivate);
	}
}
