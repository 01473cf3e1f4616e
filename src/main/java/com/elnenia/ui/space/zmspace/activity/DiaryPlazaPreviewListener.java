/*
 * Opens PreviewActivity for a tapped image, passing its URL under "url" and an empty "type" extra.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.content.Intent;

import com.elnenia.ui.space.activity.PreviewActivity;
import com.elnenia.ui.space.zmspace.adapter.OnImageClickListener;

final class DiaryPlazaPreviewListener implements OnImageClickListener {
  final DiaryPlazaActivity activity;

  DiaryPlazaPreviewListener(final DiaryPlazaActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onImageClick(final String imageUrl) {
    final Intent intent = new Intent(activity, PreviewActivity.class);
    intent.putExtra("url", imageUrl);
    // From this listener the "type" extra is always the empty string.
    intent.putExtra("type", "");
    activity.startActivity(intent);
  }
}
