/*
 * On a click, reads the user of the presenter's current card and, if there is one, loads that
 * user's card through CardLoader with false as the second argument; with no user nothing happens.
 */
package com.elnenia.ui.space.cardpresenter;

import android.view.View;

import com.elnenia.data.model.UserInfo;
import com.elnenia.ui.image.CardLoader;

final class AdClickListener implements View.OnClickListener {
	
    AdClickListener(SpaceCardPresenter spaceCardPresenter) {
		presenter = spaceCardPresenter;
	}

	final SpaceCardPresenter presenter;

    @Override
    public final void onClick(View view) {
    	UserInfo account = presenter.item.getUserInfo();
    	if (account != null) {
    		new CardLoader(presenter.owner).loadCard(account.getId(), false);
    	}
    	
	}
}
