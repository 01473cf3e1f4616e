/*
 * Sends a praise of the chosen type for the elevator screen's space once its info is loaded, and
 * otherwise shows a network-check toast.
 */
package com.elnenia.ui.space.activity;

import com.elnenia.base.exception.NetworkToast;
import com.elnenia.ui.space.controller.OnPraiseClickListener;
import com.elnenia.ui.space.controller.PraiseItem;

final class ElevatorActionListener implements OnPraiseClickListener {
	final ElevatorActivity activity;

	ElevatorActionListener(ElevatorActivity ctx) {
		this.activity = ctx;
	}

	@Override
	public final void onPraiseClick(PraiseItem praiseItem) {
		if (activity.spaceInfo != null) {

			// Each click gets its own callback carrying the praise type, so the response handler
			// can pass that type on with the returned praise.
			activity.diaryManager.praise(activity.spaceInfo, praiseItem.type,
					new ElevatorRequestCallback(activity, praiseItem.type));

		} else {
			NetworkToast.checkNetworkAndToast(activity.getApplicationContext());
		}

	}
}
