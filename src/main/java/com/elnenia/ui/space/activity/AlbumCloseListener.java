/*
 * Finishes the album screen when the view this listener is attached to is clicked.
 */
package com.elnenia.ui.space.activity;

import android.view.View;

final class AlbumCloseListener implements View.OnClickListener {

    final AlbumActivity activity;

    AlbumCloseListener(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }

}
