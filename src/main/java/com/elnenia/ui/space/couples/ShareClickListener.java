/*
 * Builds share content from CouplesActivity's couple and shows ShareHelper's dialog anchored at
 * the clicked view. The owner or visitor menu is chosen by couple.isOwner(), and the activity's
 * theme typed array and albumListener are passed in both cases.
 */
package com.elnenia.ui.space.couples;

import android.view.View;
import android.view.View.OnClickListener;

import com.elnenia.R;
import com.elnenia.data.model.ShareContent;
import com.elnenia.ui.share.ShareContentFactory;
import com.elnenia.ui.share.ShareHelper;

/**
 * @ 分享动态点击监听器
 */
final class ShareClickListener implements OnClickListener {
    final CouplesActivity activity;

    ShareClickListener(CouplesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A click that arrives before the couple is set is ignored.
        if (activity.couple == null) {
            return;
        }
        ShareContent shareContent = ShareContentFactory
                .create(activity.couple);
        // The two calls differ only in the menu resource.
        if (activity.couple.isOwner()) {
            ShareHelper.showShareDialog(activity.getSelf(), v, R.menu.couple_share_owner, activity.themeHelper.getTypedArray(), shareContent,
                    activity.albumListener);
        } else {
            ShareHelper.showShareDialog(activity.getSelf(), v, R.menu.couple_share_visitor, activity.themeHelper.getTypedArray(), shareContent,
                    activity.albumListener);
        }
    }
}
