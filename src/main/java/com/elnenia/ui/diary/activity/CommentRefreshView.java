package com.elnenia.ui.diary.activity;

import android.content.Context;
import android.util.AttributeSet;

import com.elnenia.ui.common.view.PullToRefreshListView;

/**
 * The comment list: pulling down reloads the first page, scrolling to the end loads the next.
 */
public class CommentRefreshView extends PullToRefreshListView {

  public CommentRefreshView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * 0 when the list was pulled down (reload), 1 for the page after those loaded.
   */
  public final int getNextPage() {
    return isPullDownRefresh() ? 0 : 1;
  }

}
