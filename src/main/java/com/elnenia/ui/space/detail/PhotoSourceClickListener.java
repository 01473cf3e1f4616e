/*
 * On a cover click, shows an action sheet with a title and two choices; PhotoSourceListener
 * handles the selection.
 */
package com.elnenia.ui.space.detail;

import android.view.View;

import com.elnenia.R;
import com.elnenia.ui.common.view.ActionSheet;

final class PhotoSourceClickListener implements View.OnClickListener {

    final SpaceDetailPresenter presenter;

    PhotoSourceClickListener(SpaceDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public final void onClick(View v) {
        ActionSheet sheet = new ActionSheet(this.presenter.owner);

        sheet.setTitle(R.string.photo_source_title);
        // Order matters: PhotoSourceListener treats index 0 as the camera and index 1 as the
        // gallery.
        sheet.setItems(new String[]{"拍照上传", "本地上传"});
        sheet.setOnItemSelectedListener(new PhotoSourceListener(this));
        sheet.show();
    }
}
