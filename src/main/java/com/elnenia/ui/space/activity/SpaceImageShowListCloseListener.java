/*
 * Click handler that finishes SpaceImageShowListActivity, closing the screen. It keeps only the
 * activity reference given to it.
 */
package com.elnenia.ui.space.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class SpaceImageShowListCloseListener implements OnClickListener{

	final SpaceImageShowListActivity activity;
	
	SpaceImageShowListCloseListener(
			SpaceImageShowListActivity spaceImageShowListActivity) {
		activity = spaceImageShowListActivity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
