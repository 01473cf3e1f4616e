package com.elnenia.ui.diary.adapter;

import com.elnenia.data.model.Diary;
import com.elnenia.ui.common.view.VideoWebView;

/**
 * A screen that pages through diaries with DiaryAdapter and renders one diary into a page.
 */
public interface DiaryPageHost {

    void loadDiary(VideoWebView view, Diary diary, boolean lazyload);
}
