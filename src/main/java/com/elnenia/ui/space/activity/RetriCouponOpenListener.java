/*
 * Opens the coupon's space through ActivityNavigator, using the spaceId and spaceType held by
 * RetriConponInfoActivity. It passes null and true for the remaining parameters.
 */
package com.elnenia.ui.space.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.elnenia.ui.activity.ActivityNavigator;

final class RetriCouponOpenListener implements OnClickListener {
      
    final RetriConponInfoActivity activity;
    
    RetriCouponOpenListener(RetriConponInfoActivity retriConponInfoActivity) {
		activity = retriConponInfoActivity;
	}

	@Override
	public final void onClick(View v) {
        ActivityNavigator.openSpaceById(activity, activity.spaceId, activity.spaceType, null, true);
	}

}
