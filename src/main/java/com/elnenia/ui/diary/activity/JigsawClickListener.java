/*
 * Click handler for template thumbnails. Each view's tag holds an Integer resource id that is
 * passed to JigsawActivity.selectTemplate.
 */
package com.elnenia.ui.diary.activity;

import android.view.View;

final class JigsawClickListener implements View.OnClickListener {
  
  final JigsawActivity activity;

  JigsawClickListener(JigsawActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    int resId = (Integer) v.getTag();
    JigsawActivity.selectTemplate(activity, resId);
  }

}
