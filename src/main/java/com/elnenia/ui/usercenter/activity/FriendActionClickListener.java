/*
 * Click handler that asks the friend manager, obtained with the activity as context, to add the
 * displayed user, passing the activity again as the last argument.
 */
package com.elnenia.ui.usercenter.activity;

import android.view.View;

import com.elnenia.data.cache.FriendManager;

final class FriendActionClickListener implements View.OnClickListener{

    final PersonalDataActivity activity;

    FriendActionClickListener(PersonalDataActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        FriendManager.getInstance(activity).add(activity.userId, activity);
    }

}
