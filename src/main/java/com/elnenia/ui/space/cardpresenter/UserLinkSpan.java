/*
 * A clickable span over the badge name that, when tapped, loads the card for the user id given at
 * construction through CardLoader, passing false.
 */
package com.elnenia.ui.space.cardpresenter;

import android.text.style.ClickableSpan;
import android.view.View;

import com.elnenia.ui.image.CardLoader;

final class UserLinkSpan extends ClickableSpan {
	
    public UserLinkSpan(SpaceCardPresenter spaceCardPresenter, long l) {
		presenter = spaceCardPresenter;
		userId = l;
	}

	final SpaceCardPresenter presenter;
    long userId;
    
    @Override
	public final void onClick(View widget) {
		new CardLoader(presenter.owner).loadCard(userId, false);
	}

    
}
