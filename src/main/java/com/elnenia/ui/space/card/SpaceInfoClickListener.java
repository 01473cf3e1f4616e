/*
 * Opens SpaceInfoActivity for the bound space. It passes the raw object id as 'activity_extra' and
 * the type as 'activity_extra2', rather than the computed id the other card screens receive. With
 * no space yet, the click does nothing.
 */
package com.elnenia.ui.space.card;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.elnenia.ui.space.activity.SpaceInfoActivity;

final class SpaceInfoClickListener implements OnClickListener {

	final ProfilePresenter presenter;

	SpaceInfoClickListener(ProfilePresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onClick(View v) {
		if (this.presenter.space != null) {
			Intent intent = new Intent(this.presenter.owner,
					SpaceInfoActivity.class);
			intent.putExtra("activity_extra", this.presenter.space
					.getZmObjectId());
			intent.putExtra("activity_extra2", this.presenter.space.getType());
			presenter.startActivity(intent);
		}

	}
}
