/*
 * On click, shows an action sheet titled for image-file choice, with two entries: take a photo and
 * upload, or upload from local storage. PickDialogCallback handles the chosen index, 0 for the
 * camera and 1 for the gallery.
 */
package com.elnenia.ui.space.card;

import android.view.View;
import android.view.View.OnClickListener;

import com.elnenia.R;
import com.elnenia.ui.common.view.ActionSheet;

final class AvatarPickListener implements OnClickListener {

	final ProfilePresenter presenter;

	AvatarPickListener(ProfilePresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onClick(View v) {

		final ActionSheet dialog = new ActionSheet(this.presenter.owner);
		dialog.setTitle(R.string.labe_choice_imageFile);
		dialog.setItems(new String[] { "拍照上传", "本地上传" });
		dialog.setOnItemSelectedListener(new PickDialogCallback(this));
		dialog.show();
	}
}
