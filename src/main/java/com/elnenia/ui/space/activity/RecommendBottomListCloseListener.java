/*
 * Click handler that finishes RecommendBottomListActivity, closing the screen. It keeps no state
 * other than the activity passed in.
 */
package com.elnenia.ui.space.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class RecommendBottomListCloseListener implements OnClickListener {

    final RecommendBottomListActivity activity;

	RecommendBottomListCloseListener(
			RecommendBottomListActivity recommendBottomListActivity) {
		activity = recommendBottomListActivity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
