package com.elnenia.ui.usercenter.data.activity;

import android.database.DataSetObserver;

/**
 * Keeps the album title's photo count in step with the grid adapter.
 */
final class AlbumDataObserver extends DataSetObserver {
    final AlbumListActivity activity;

    AlbumDataObserver(AlbumListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged() {
        super.onChanged();
        activity.updateTitle();
    }
}
