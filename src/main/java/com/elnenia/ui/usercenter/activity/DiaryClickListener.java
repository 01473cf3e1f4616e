/*
 * Opens DiaryInfoActivity for a tapped diary row, passing the owning activity's userId as
 * "user_Id" and the row's list position as "position", so the detail screen identifies the entry
 * by owner and index.
 */
package com.elnenia.ui.usercenter.activity;

import android.content.Intent;
import android.view.View;

import com.elnenia.ui.diary.activity.DiaryInfoActivity;

final class DiaryClickListener implements android.view.View.OnClickListener {
    final DiaryAdapter adapter;
    private final int position;

    DiaryClickListener(DiaryAdapter diaryadapter,int position) {
        adapter = diaryadapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.activity, DiaryInfoActivity.class);
        intent.putExtra("user_Id", adapter.activity.userId);
        intent.putExtra("position", position);
        adapter.activity.startActivity(intent);
    }
}
