/*
 * Click handler that finishes RecommendUpListActivity to close the screen. It holds only the
 * activity reference.
 */
package com.elnenia.ui.space.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class RecommendUpListCloseListener implements OnClickListener {

    final RecommendUpListActivity activity;

	RecommendUpListCloseListener(
			RecommendUpListActivity recommendUpListActivity) {
		activity = recommendUpListActivity;
	}


	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
