/*
 * Opens the comment screen for the loaded idol, but only for a logged-in user; when no idol is
 * loaded it shows a network-check toast.
 */
package com.elnenia.ui.space.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.elnenia.base.exception.NetworkToast;
import com.elnenia.ui.activity.ActivityNavigator;
import com.elnenia.ui.space.zmspace.activity.ZmSpaceCommentActivity;

final class IdolCommentClickListener implements OnClickListener {
	final IdolActivity activity;

	IdolCommentClickListener(IdolActivity ctx) {
		this.activity = ctx;
	}

	@Override
	public final void onClick(View v) {

		if (activity.idol != null) {
			// When checkLoggedIn returns false, this listener starts nothing further.
			if (ActivityNavigator.checkLoggedIn(activity)) {
				Intent it = new Intent(activity, ZmSpaceCommentActivity.class);
				it.putExtra("activity_extra", activity.idol.computeId());
				activity.startActivity(it);
			}
		} else {
			NetworkToast.checkNetworkAndToast(activity.getApplicationContext());
		}

	}
}
