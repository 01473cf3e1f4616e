/*
 * Opens PreviewActivity for a diary's image URL with an empty "type" extra; the diary is captured
 * at bind time, so the preview shows the image of the row that was tapped.
 */
package com.elnenia.ui.usercenter.activity;

import android.content.Intent;
import android.view.View;

import com.elnenia.data.model.Diary;
import com.elnenia.ui.space.activity.PreviewActivity;

final class ImagePreviewListener implements android.view.View.OnClickListener {
    final DiaryAdapter adapter;
    private final Diary diary;

    ImagePreviewListener(DiaryAdapter diaryadapter, Diary rowDiary) {
        adapter = diaryadapter;
        diary = rowDiary;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.activity, PreviewActivity.class);
        intent.putExtra("url", diary.getImageUrl());
        intent.putExtra("type", "");
        adapter.activity.startActivity(intent);
    }
}
