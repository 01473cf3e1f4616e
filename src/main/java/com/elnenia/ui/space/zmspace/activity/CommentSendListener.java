package com.elnenia.ui.space.zmspace.activity;

import android.view.View;

/**
 * Sends the untrimmed input through access$1500, then hides the input container (8 is View.GONE).
 */
final class CommentSendListener
    implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        com.elnenia.ui.space.zmspace.activity.ZmSpaceCommentActivity.access$1500(activity, activity.inputEdit.getText().toString());
        activity.inputContainer.setVisibility(8);
    }

    final ZmSpaceCommentActivity activity;

    CommentSendListener(ZmSpaceCommentActivity zmspacecommentactivity)
    {
        super();
        activity = zmspacecommentactivity;
    }
}
