/*
 * Opens the profile card of a tapped avatar's user: onClick hands the user's id and false to a new
 * CardLoader built on the adapter's comment activity.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.view.View;

import com.elnenia.data.model.UserInfo;
import com.elnenia.ui.image.CardLoader;

final class CommentAvatarClickListener
    implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        (new CardLoader(adapter.activity)).loadCard(item.getId(), false);
    }

    final CommentAvatarAdapter adapter;
    private final UserInfo item;

    CommentAvatarClickListener(CommentAvatarAdapter commentavataradapter, UserInfo userinfo)
    {
        super();
        adapter = commentavataradapter;
        item = userinfo;
    }
}
