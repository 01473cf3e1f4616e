/*
 * Opens the comment screen for the bound space object, or shows a network-unreachable toast when
 * no object is bound yet.
 */
package com.elnenia.ui.space.panel;

import android.content.Intent;
import android.view.View;

import com.elnenia.R;
import com.elnenia.ui.activity.ActivityNavigator;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.space.zmspace.activity.ZmSpaceCommentActivity;

final class CommentClickListener implements View.OnClickListener {
    final SpaceCardSection owner;

    CommentClickListener(SpaceCardSection owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        if (this.owner.item != null) {
            // The comment screen starts only when checkLoggedIn returns true for the current
            // activity; otherwise nothing more happens here.
            if (ActivityNavigator.checkLoggedIn(this.owner.activity)) {
                Intent i = new Intent(this.owner.activity, ZmSpaceCommentActivity.class);
                i.putExtra("activity_extra", this.owner.item.computeId());
                this.owner.startActivity(i);
            }
        } else {
            ToastUtil.show(this.owner.activity, R.string.network_unreachable);
        }
    }
}
