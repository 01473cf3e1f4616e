/*
 * Keeps the five child views of one comment row, so CommentListAdapter looks them up once per
 * inflated row and then reads them back from the view's tag.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.widget.ImageView;
import android.widget.TextView;

final class CommentViewHolder
{

    CommentViewHolder(CommentListAdapter commentlistadapter)
    {
        super();
        adapter = commentlistadapter;
    }

    public TextView nameView;
    public ImageView replyButton;
    public TextView timeView;
    public TextView contentView;
    public ImageView avatarView;
    final CommentListAdapter adapter;
}
