/*
 * Redraws the preview for the selected page; scroll events are ignored.
 */
package com.elnenia.ui.usercenter.data.activity;

import android.support.v4.view.ViewPager;

/**
 * Shows the newly selected photo and its "N/M" counter.
 */
final class PageChangeListener implements ViewPager.OnPageChangeListener {
    final AlbumPreviewActivity activity;

    PageChangeListener(AlbumPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // showCurrentPhoto gets only the activity, so the selected position is not passed on.
        AlbumPreviewActivity.showCurrentPhoto(activity);
    }
}
