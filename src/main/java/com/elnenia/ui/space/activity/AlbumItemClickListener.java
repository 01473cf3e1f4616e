/*
 * Opens the photo viewer at the tapped grid position of the album. It passes the album's computed
 * id and the position so the viewer can show that item.
 */
package com.elnenia.ui.space.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class AlbumItemClickListener implements AdapterView.OnItemClickListener {

    final AlbumActivity activity;

    AlbumItemClickListener(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        Intent intent = new Intent(activity, PhotoActivity.class);
        // The album is read without a null check, so it must be set on the activity before any
        // item can be tapped.
        intent.putExtra("activity_extra", activity.album.computeId());
        intent.putExtra("activity_position", position);
        activity.startActivity(intent);
    }
}
