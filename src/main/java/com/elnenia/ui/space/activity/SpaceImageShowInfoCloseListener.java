/*
 * Click handler that finishes SpaceImageShowInfoActivity, closing the screen. It keeps only the
 * activity reference given to it.
 */
package com.elnenia.ui.space.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class SpaceImageShowInfoCloseListener implements OnClickListener{

	final SpaceImageShowInfoActivity activity;
	
	SpaceImageShowInfoCloseListener(
			SpaceImageShowInfoActivity spaceImageShowInfoActivity) {
		activity = spaceImageShowInfoActivity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
