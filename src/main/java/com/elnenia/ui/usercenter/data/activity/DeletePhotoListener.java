/*
 * Builds an OK/Cancel confirm dialog for the photo on the current page; confirming hands that
 * photo to DeletePhotoConfirmListener.
 */
package com.elnenia.ui.usercenter.data.activity;

import android.view.View;

import com.elnenia.R;
import com.elnenia.data.model.AlbumPhoto;
import com.elnenia.ui.common.view.ConfirmDialog;

/**
 * The owner's button: asks for confirmation before the photo on the current page is deleted.
 */
final class DeletePhotoListener implements View.OnClickListener {
    final AlbumPreviewActivity activity;

    DeletePhotoListener(AlbumPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The photo is fixed when the dialog opens, so swiping to another page afterwards does not
        // change what gets deleted.
        AlbumPhoto photo = AlbumPreviewActivity.getCurrentPhoto(activity);
        // With no current photo, no dialog is shown.
        if (photo == null) {
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(activity, v);
        dialog.setTitle(R.string.album_delete_title);
        dialog.setMessage(R.string.album_delete_message);
        dialog.setPositiveButton(R.string.dlgOk);
        dialog.setNegativeButton(R.string.dlgCancel);
        dialog.setListener(new DeletePhotoConfirmListener(activity, photo));
        dialog.show();
    }
}
