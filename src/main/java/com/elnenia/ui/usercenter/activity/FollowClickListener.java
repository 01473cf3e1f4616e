/*
 * Handles a tap on the reply author's name in a diary row: unless ProfileCache reports that author
 * as the current user, it loads the author's card through CardLoader; tapping one's own name does
 * nothing.
 */
package com.elnenia.ui.usercenter.activity;

import android.view.View;

import com.elnenia.data.cache.ProfileCache;
import com.elnenia.data.model.Diary;
import com.elnenia.data.model.UserInfo;
import com.elnenia.ui.image.CardLoader;

final class FollowClickListener implements android.view.View.OnClickListener {
    final DiaryAdapter adapter;
    private final UserInfo author;
    private final Diary diary;

    FollowClickListener(DiaryAdapter diaryadapter,UserInfo userInfo, Diary rowDiary) {
        adapter = diaryadapter;
        author = userInfo;
        diary = rowDiary;
    }

    @Override
    public final void onClick(View view) {
        if (!ProfileCache.getInstance(adapter.activity).isCurrentUser(author.getUserId())) {
            new CardLoader(adapter.activity).loadCard(author.getUserId(),
                    false);
        }
    }
}
