/*
 * Opens the user card of the bound space's user when the header info text is clicked, using a new
 * CardLoader on the presenter's owner activity.
 */
package com.elnenia.ui.space.detail;

import android.view.View;

import com.elnenia.data.model.UserInfo;
import com.elnenia.ui.image.CardLoader;

final class ProfileClickListener implements View.OnClickListener {

    final SpaceDetailPresenter presenter;

    ProfileClickListener(SpaceDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        if (presenter.space == null) {
            return;
        }
        CardLoader loader = new CardLoader(presenter.owner);
        UserInfo userInfo = presenter.space.getUserInfo();
        // Does nothing when no space is bound or the space has no user info.
        if (userInfo != null) {
            // The false flag is passed unchanged to CardLoader.loadCard, as UserLinkSpan also
            // does.
            loader.loadCard(userInfo.getUserId(), false);
        }
    }
}
