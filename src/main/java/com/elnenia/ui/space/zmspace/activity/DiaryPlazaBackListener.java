/*
 * Closes the diary plaza screen by finishing the activity it was built with when its view is
 * clicked.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.view.View;

final class DiaryPlazaBackListener implements View.OnClickListener {
  final DiaryPlazaActivity activity;

  DiaryPlazaBackListener(final DiaryPlazaActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(final View v) {
    activity.finish();
  }
}
