/*
 * Opens AddRecommendSpaceActivity for RecommendUpListActivity's extraId. It always sends "defined"
 * as the second extra, unlike the bottom-list listener, which can send "similar".
 */
package com.elnenia.ui.space.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.elnenia.ui.space.zmspace.activity.AddRecommendSpaceActivity;

final class RecommendUpListAddListener implements OnClickListener{

    final RecommendUpListActivity activity;

	RecommendUpListAddListener(
			RecommendUpListActivity recommendUpListActivity) {
		activity = recommendUpListActivity;
	}


	@Override
	public final void onClick(View v) {
		Intent addSpaceItent = new Intent(activity,AddRecommendSpaceActivity.class);
		addSpaceItent.putExtra("activity_extra", activity.extraId);
		addSpaceItent.putExtra("activity_extra2", "defined");
		activity.startActivity(addSpaceItent);
	}

}
