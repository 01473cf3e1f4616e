/*
 * Runs when the user confirms a delete. It shows a loading progress and asks the profile cache to
 * delete the photo by its id, with DeletePhotoCallback taking the reply.
 */
package com.elnenia.ui.usercenter.data.activity;

import com.elnenia.R;
import com.elnenia.data.model.AlbumPhoto;
import com.elnenia.ui.common.view.ConfirmListener;

/**
 * Sends the delete request (state 89) for the confirmed photo.
 */
final class DeletePhotoConfirmListener implements ConfirmListener {
    final AlbumPreviewActivity activity;
    private final AlbumPhoto photo;

    DeletePhotoConfirmListener(AlbumPreviewActivity activity, AlbumPhoto photo) {
        this.activity = activity;
        this.photo = photo;
    }

    @Override
    public final void onConfirm() {
        activity.showProgressById(null, R.string.loading);
        // The same photo object goes to the callback, so that exact entry is the one removed from
        // the list.
        activity.profileCache.requestDeleteItem(photo.getId(), new DeletePhotoCallback(activity, photo));
    }
}
