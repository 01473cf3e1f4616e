/*
 * Loads the card of the couple's user when the couple has user info, passing false. Without user
 * info the click does nothing. couple itself must be set before a click.
 */
package com.elnenia.ui.space.couples;

import android.view.View;

import com.elnenia.data.model.UserInfo;
import com.elnenia.ui.image.CardLoader;

final class UserProfileClickListener implements View.OnClickListener {
    final CouplesActivity activity;

    UserProfileClickListener(CouplesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        UserInfo userInfo = this.activity.couple.getUserInfo();
        if (userInfo != null) {
            new CardLoader(this.activity.getSelf()).loadCard(userInfo
                    .getUserId(), false);
        }
    }
}
