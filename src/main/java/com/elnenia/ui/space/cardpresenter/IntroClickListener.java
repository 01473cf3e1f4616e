/*
 * On a click, opens ZmCardIntroActivity for the presenter's current card, passing the card's
 * computeId() result under "activity_extra" and starting it through the presenter, which attaches
 * this listener to the avatar.
 */
package com.elnenia.ui.space.cardpresenter;

import android.content.Intent;
import android.view.View;

import com.elnenia.ui.space.zmspace.activity.ZmCardIntroActivity;

final class IntroClickListener implements View.OnClickListener {
	
    IntroClickListener(SpaceCardPresenter spaceCardPresenter) {
		presenter = spaceCardPresenter;
	}

	final SpaceCardPresenter presenter;

    @Override
    public final void onClick(View view) {
		Intent intent = new Intent(presenter.owner, ZmCardIntroActivity.class);
		intent.putExtra("activity_extra", presenter.item.computeId());
		presenter.startActivity(intent);
	}
}
