package com.elnenia.ui.space.cardpresenter;

import android.content.Intent;
import android.view.View;

final class SpaceInfoClickListener implements View.OnClickListener {
	
    SpaceInfoClickListener(SpaceCardPresenter spaceCardPresenter) {
		presenter = spaceCardPresenter;
	}

	final SpaceCardPresenter presenter;

    @Override
    public final void onClick(View view) {
    	// Id and type travel as two extras; this listener is attached only when the card has info
    	// text.
    	if (presenter.item != null) {
    		Intent intent = new Intent(presenter.owner, com.elnenia.ui.space.activity.SpaceInfoActivity.class);
    		intent.putExtra("activity_extra", presenter.item.getZmObjectId());
    		intent.putExtra("activity_extra2", presenter.item.getSpaceType());
    		presenter.startActivity(intent);
    	}
	}
}
