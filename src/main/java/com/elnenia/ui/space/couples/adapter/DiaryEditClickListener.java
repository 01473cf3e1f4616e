/*
 * Opens DiaryEditActivity for the adapter's couple when the subtitle is clicked, passing the
 * couple's object id and space type as "space_id" and "space_type".
 */
package com.elnenia.ui.space.couples.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.elnenia.ui.activity.ActivityNavigator;
import com.elnenia.ui.diary.activity.DiaryEditActivity;

final class DiaryEditClickListener implements OnClickListener {
    final DiaryListAdapter adapter;

    DiaryEditClickListener(DiaryListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // 登录验证
        if (ActivityNavigator.checkLoggedIn(adapter.context)) {
            Intent intent = new Intent(adapter.activity,
                    DiaryEditActivity.class);
            intent.putExtra("space_id",
                    adapter.couple.getZmObjectId());
            intent.putExtra("space_type",
                    adapter.couple.getSpaceType());
            adapter.activity.startActivity(intent);
        }
    }
}
