package com.elnenia.ui.space.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.elnenia.R;
import com.elnenia.base.exception.NetworkToast;

final class ElevatorNoticeClickListener implements OnClickListener {
	final ElevatorActivity activity;

	ElevatorNoticeClickListener(ElevatorActivity ctx) {
		this.activity = ctx;
	}

	@Override
	public final void onClick(View v) {

		int id = v.getId();
		switch (id) {

		// The card's text and its arrow both open the notice. Until space info is
		// loaded, a network-check toast shows instead.
		case R.id.content:
		case R.id.card_action: {
			if (activity.spaceInfo != null) {
				Intent it = new Intent(activity, NoticeActivity.class);
				it.putExtra("activity_extra", activity.spaceInfo.computeId());
				activity.startActivity(it);
			} else {
				NetworkToast.checkNetworkAndToast(activity
						.getApplicationContext());
			}

			break;
		}

		default:
			break;
		}
	}
}
