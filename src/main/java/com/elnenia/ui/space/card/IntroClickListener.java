/*
 * When the avatar is clicked, opens ReputationSpaceIntroActivity with the space's computed id
 * under 'activity_extra'. It relies on ProfilePresenter.bindData having set the space first.
 */
package com.elnenia.ui.space.card;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.elnenia.ui.space.zmspace.activity.ReputationSpaceIntroActivity;

final class IntroClickListener implements OnClickListener {

	final ProfilePresenter presenter;

	IntroClickListener(ProfilePresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.presenter.owner,
				ReputationSpaceIntroActivity.class);
		intent.putExtra("activity_extra", presenter.space.computeId());

		presenter.startActivity(intent);
	}
}
