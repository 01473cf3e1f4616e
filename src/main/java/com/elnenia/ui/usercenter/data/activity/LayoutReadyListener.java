package com.elnenia.ui.usercenter.data.activity;

import android.view.ViewTreeObserver;

/**
 * Shows the first photo once the pager has laid out its pages, then stops listening.
 */
final class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final AlbumPreviewActivity activity;

    LayoutReadyListener(AlbumPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        AlbumPreviewActivity.showCurrentPhoto(activity);
        activity.pager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
