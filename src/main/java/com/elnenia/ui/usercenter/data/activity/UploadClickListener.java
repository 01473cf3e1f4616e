package com.elnenia.ui.usercenter.data.activity;

import android.view.View;

import com.elnenia.R;
import com.elnenia.ui.common.view.ActionSheetDialog;

/**
 * The owner's add button: lets the user choose between taking a photo and picking one from the
 * gallery.
 */
final class UploadClickListener implements View.OnClickListener {
    final AlbumListActivity activity;

    UploadClickListener(AlbumListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ActionSheetDialog dialog = new ActionSheetDialog(activity, v);
        // Item 0 is the camera, item 1 the gallery.
        dialog.addItem(R.string.album_take_photo);
        dialog.addItem(R.string.album_pick_photo);
        dialog.setOnItemSelectedListener(new PhotoSourceListener(activity));
        dialog.show();
    }
}
