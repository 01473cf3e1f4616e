/*
 * Logs the selected position at debug level under LocalAlbumActivity's TAG; clearing the selection
 * does nothing.
 */
package com.elnenia.ui.diary.activity;

import android.view.View;
import android.widget.AdapterView;

import com.elnenia.base.log.Logger;

final class LocalAlbumItemSelectedListener implements AdapterView.OnItemSelectedListener {
  
  final LocalAlbumActivity activity;

  LocalAlbumItemSelectedListener(LocalAlbumActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    // For example, selecting the fourth item logs position:3.
    Logger.getLogger(LocalAlbumActivity.TAG).debug("position:" + position);
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {
  }

}
