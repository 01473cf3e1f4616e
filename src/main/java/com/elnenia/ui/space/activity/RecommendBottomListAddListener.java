/*
 * Opens AddRecommendSpaceActivity for RecommendBottomListActivity's extraId. The second extra is
 * chosen from the activity's source type.
 */
package com.elnenia.ui.space.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.elnenia.ui.space.zmspace.activity.AddRecommendSpaceActivity;

final class RecommendBottomListAddListener implements OnClickListener {

    final RecommendBottomListActivity activity;

	RecommendBottomListAddListener(
			RecommendBottomListActivity recommendBottomListActivity) {
		activity = recommendBottomListActivity;
	}

	@Override
	public final void onClick(View v) {
		Intent addSpaceItent = new Intent(activity,AddRecommendSpaceActivity.class);
		addSpaceItent.putExtra("activity_extra", activity.extraId);
		// Only sourceType "quanzi" sends "similar"; any other value, including null, sends
		// "defined". Calling equals on the literal avoids a null dereference.
		if("quanzi".equals(activity.sourceType)){
			addSpaceItent.putExtra("activity_extra2", "similar");
		}else {
			addSpaceItent.putExtra("activity_extra2", "defined");
		}
		activity.startActivity(addSpaceItent);
	}
	
}
