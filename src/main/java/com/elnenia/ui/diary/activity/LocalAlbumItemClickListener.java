/*
 * Toggles a picker cell's look on click and reports the change to
 * LocalAlbumActivity.updateItemState.
 */
package com.elnenia.ui.diary.activity;

import android.view.View;
import android.widget.AdapterView;
import com.elnenia.R;

final class LocalAlbumItemClickListener implements AdapterView.OnItemClickListener {
  
  final LocalAlbumActivity activity;

  LocalAlbumItemClickListener(LocalAlbumActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    String path = (String) activity.adapter.getItem(position);
    // The static selection set is read before the update. A selected path gets its background
    // cleared and 1; an unselected one gets the highlight color and 2.
    if (LocalAlbumActivity.selectedPaths.contains(path)) {
      view.setBackgroundDrawable(null);
      activity.updateItemState(1, view, path);
    } else {
      view.setBackgroundColor(activity.getResources().getColor(R.color.topbar_button_select_bg));
      activity.updateItemState(2, view, path);
    }
  }

}
