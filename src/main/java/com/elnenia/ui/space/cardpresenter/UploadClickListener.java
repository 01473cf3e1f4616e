/*
 * On a click, shows an action sheet titled with upload_photo_title that has two items in a fixed
 * order, since UploadOptionListener maps index 0 to the camera and index 1 to the gallery.
 */
package com.elnenia.ui.space.cardpresenter;

import android.view.View;

import com.elnenia.R;
import com.elnenia.ui.common.view.ActionSheet;

final class UploadClickListener implements View.OnClickListener {

    UploadClickListener(SpaceCardPresenter spaceCardPresenter) {
		presenter = spaceCardPresenter;
	}

	final SpaceCardPresenter presenter;

    @Override
    public final void onClick(View paramView) {
        ActionSheet sheet = new ActionSheet(presenter.owner);
        sheet.setTitle(R.string.upload_photo_title);
        sheet.setItems(new String[] { "拍照上传", "本地上传" });
        sheet.setOnItemSelectedListener(new UploadOptionListener(this));
        sheet.show();
    }
}
