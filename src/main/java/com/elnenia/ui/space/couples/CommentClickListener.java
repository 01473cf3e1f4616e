/*
 * Opens ZmSpaceCommentActivity for the current couple, passing its computeId() and the localized
 * comment title.
 */
package com.elnenia.ui.space.couples;

import android.content.Intent;
import android.view.View;

import com.elnenia.R;
import com.elnenia.ui.activity.ActivityNavigator;
import com.elnenia.ui.space.zmspace.activity.ZmSpaceCommentActivity;

final class CommentClickListener implements View.OnClickListener {
    final CouplesActivity activity;

    CommentClickListener(CouplesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Nothing happens when no couple is loaded or when checkLoggedIn returns false. The null
        // test runs first, so computeId() is never called on a null couple.
        if (this.activity.couple != null && ActivityNavigator
                .checkLoggedIn(this.activity.getSelf())) {
            Intent intent = new Intent(this.activity.getSelf(),
                    ZmSpaceCommentActivity.class);
            intent.putExtra("activity_extra",
                    this.activity.couple.computeId());
            intent.putExtra("title", this.activity
                    .getString(R.string.title_comment));
            this.activity.startActivity(intent);
        }
    }
}
