/*
 * Opens the profile card of a comment's author: onClick passes the author's id and false to a new
 * CardLoader on the adapter's comment activity.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.view.View;

import com.elnenia.data.model.UserInfo;
import com.elnenia.ui.image.CardLoader;

final class CommentUserClickListener
    implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        (new CardLoader(adapter.activity)).loadCard(item.getId(), false);
    }

    final CommentListAdapter adapter;
    private final UserInfo item;

    CommentUserClickListener(CommentListAdapter commentlistadapter, UserInfo userinfo)
    {
        super();
        adapter = commentlistadapter;
        item = userinfo;
    }
}
