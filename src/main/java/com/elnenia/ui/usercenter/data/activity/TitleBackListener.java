package com.elnenia.ui.usercenter.data.activity;

import android.view.View;

/**
 * Closes the album grid when the top bar's back view is tapped.
 */
final class TitleBackListener implements View.OnClickListener {
    final AlbumListActivity activity;

    TitleBackListener(AlbumListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
