/*
 * Holds the views of one diary row; DiaryAdapter.createHolder finds them once and bindView fills
 * them, so a reused row skips repeated findViewById lookups.
 */
package com.elnenia.ui.usercenter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class DiaryViewHolder {
    final DiaryAdapter adapter;
    TextView titleView;
    TextView timeView;
    TextView contentView;
    ImageView imageView;
    TextView tagsView;
    TextView replyCountView;
    TextView likeCountView;
    LinearLayout imageContainer;
    LinearLayout replyContainer;
    TextView replyAuthorView;
    TextView replyTimeView;
    View dividerView;
    TextView replyView;

    DiaryViewHolder(DiaryAdapter diaryadapter) {
        adapter = diaryadapter;
    }
}
