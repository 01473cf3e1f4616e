package com.elnenia.ui.usercenter.data.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the tapped photo full screen. The preview reads the same cached album, so the grid
 * position is its page index.
 */
final class GridItemClickListener implements AdapterView.OnItemClickListener {
    final AlbumListActivity activity;

    GridItemClickListener(AlbumListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, AlbumPreviewActivity.class);
        intent.putExtra("activity_extra", activity.albumId);
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }
}
