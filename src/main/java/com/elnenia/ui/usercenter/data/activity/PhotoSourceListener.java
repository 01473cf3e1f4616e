/*
 * Passes the action sheet's index on to AlbumListActivity: index 0 calls takePhoto, index 1 calls
 * pickPhoto, and any other index does nothing.
 */
package com.elnenia.ui.usercenter.data.activity;

import com.elnenia.ui.common.view.ActionSheetListener;

/**
 * Camera or gallery choice of UploadClickListener.
 */
final class PhotoSourceListener implements ActionSheetListener {
    final AlbumListActivity activity;

    PhotoSourceListener(AlbumListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(int index) {
        if (index == 0) {
            AlbumListActivity.takePhoto(activity);
        } else if (index == 1) {
            AlbumListActivity.pickPhoto(activity);
        }
    }
}
