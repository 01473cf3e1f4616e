/*
 * Opens the visitor list for the comment screen's card, passing cardId as activity_extra to
 * ZmSpaceVisitorActivity, while the comment activity stays open underneath.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.content.Intent;
import android.view.View;

final class VisitorOpenListener
    implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent(activity, ZmSpaceVisitorActivity.class);
        intent.putExtra("activity_extra", activity.cardId);
        activity.startActivity(intent);
    }

    final ZmSpaceCommentActivity activity;

    VisitorOpenListener(ZmSpaceCommentActivity zmspacecommentactivity)
    {
        super();
        activity = zmspacecommentactivity;
    }
}
