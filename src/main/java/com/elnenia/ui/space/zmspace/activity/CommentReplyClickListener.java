package com.elnenia.ui.space.zmspace.activity;

import android.view.View;

import com.elnenia.data.model.UserInfo;

/**
 * Reply button: shows the input bar, stores the author's id as replyId and sets the hint to
 * the prefix, nickname and a colon.
 */
final class CommentReplyClickListener
    implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        adapter.activity.showInput(true);
        adapter.activity.replyId = item.getId();
        adapter.activity.inputEdit.setHint((new StringBuilder("\u56DE\u590D@")).append(item.getNickname()).append(":").toString());
    }

    final CommentListAdapter adapter;
    private final UserInfo item;

    CommentReplyClickListener(CommentListAdapter commentlistadapter, UserInfo userinfo)
    {
        super();
        adapter = commentlistadapter;
        item = userinfo;
    }
}
