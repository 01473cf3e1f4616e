/*
 * Opens the space of the tapped album grid item through the activity's openSpace. The item is cast
 * to ZmObject and passed on even if it is null.
 */
package com.elnenia.ui.space.couples;

import android.view.View;
import android.widget.AdapterView;

import com.elnenia.data.model.ZmObject;

final class GridItemClickListener implements AdapterView.OnItemClickListener {
    final CouplesActivity activity;

    GridItemClickListener(CouplesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ZmObject photoAlbum = (ZmObject) this.activity.albumAdapter.getItem(position);
        this.activity.openSpace(photoAlbum);
    }
}
