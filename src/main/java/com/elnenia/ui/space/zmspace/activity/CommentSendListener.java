package com.elnenia.ui.space.zmspace.activity;

import android.view.View;

/**
 * Sends the untrimmed input through sendComment, then hides the input container (8 is View.GONE).
 */
final class CommentSendListener
    implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        activity.sendComment(activity.inputEdit.getText().toString());
        activity.inputContainer.setVisibility(View.GONE);
    }

    final ZmSpaceCommentActivity activity;

    CommentSendListener(ZmSpaceCommentActivity zmspacecommentactivity)
    {
        super();
        activity = zmspacecommentactivity;
    }
}
