/*
 * On click, creates a new CardLoader for the comment activity and loads the card for that
 * activity's visitorId, passing false.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.view.View;

import com.elnenia.ui.image.CardLoader;

final class CommentDialogClickListener implements View.OnClickListener
{
	final ZmSpaceVisitedCommentActivity activity;

    CommentDialogClickListener(ZmSpaceVisitedCommentActivity av)
    {
        super();
        activity = av;
    }

    @Override
    public final void onClick(View view)
    {
        // visitorId is read at click time, so the current value is used.
        new CardLoader(activity).loadCard(activity.visitorId, false);
    }
}
