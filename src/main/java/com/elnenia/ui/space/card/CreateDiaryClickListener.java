/*
 * Handles the create button of SpaceDetailView by opening ZmSpaceDiaryListActivity for the current
 * space, with its computed id under 'activity_extra'. Until SpaceInfoPresenter.bindData has set a
 * space, the click only runs the network-check toast.
 */
package com.elnenia.ui.space.card;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.elnenia.base.exception.NetworkToast;
import com.elnenia.ui.space.zmspace.activity.ZmSpaceDiaryListActivity;

final class CreateDiaryClickListener implements OnClickListener {

	final SpaceInfoPresenter presenter;

	CreateDiaryClickListener(SpaceInfoPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onClick(View v) {
		if (presenter.space != null) {
			Intent intent = new Intent(presenter.owner,
					ZmSpaceDiaryListActivity.class);
			intent.putExtra("activity_extra", presenter.space.computeId());
			presenter.startActivity(intent);
		} else {
			NetworkToast.checkNetworkAndToast(presenter.owner);
		}
	}
}
