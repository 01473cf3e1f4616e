/*
 * On a tag click, loads the user card for the couple's UserInfo through a new CardLoader; when the
 * couple has no user info, the click does nothing.
 */
package com.elnenia.ui.space.couples;

import android.view.View;
import android.view.View.OnClickListener;

import com.elnenia.data.model.UserInfo;
import com.elnenia.ui.image.CardLoader;

final class InfoClickListener implements OnClickListener {
    final CouplesPlugin plugin;

    InfoClickListener(CouplesPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void onClick(View lv) {
        CardLoader loader = new CardLoader(plugin.activity);
        UserInfo userInfo = plugin.couple.getUserInfo();
        if (userInfo != null) {
            loader.loadCard(userInfo.getUserId(), false);
        }
    }

}
