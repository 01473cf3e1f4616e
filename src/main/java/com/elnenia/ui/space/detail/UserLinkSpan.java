/*
 * Clickable span over the nickname in the header info text that opens the card of the stored user
 * id through CardLoader.
 */
package com.elnenia.ui.space.detail;

import android.text.style.ClickableSpan;
import android.view.View;

import com.elnenia.ui.image.CardLoader;

final class UserLinkSpan extends ClickableSpan {

    final SpaceDetailPresenter presenter;

    long userId;

    public UserLinkSpan(SpaceDetailPresenter presenter, long userId) {
        this.presenter = presenter;
        this.userId = userId;
    }

    @Override
    public void onClick(View widget) {
        new CardLoader(presenter.owner).loadCard(userId, false);
    }
}
