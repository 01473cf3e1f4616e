package com.elnenia.ui.space.zmspace.activity;

import com.elnenia.ui.common.view.ActionSheetListener;

final class PosterSettingPickerListener implements ActionSheetListener {
	final PosterSettingActivity activity;

	PosterSettingPickerListener(final PosterSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(int index) {
		// Rows are [album, camera]: index 0 opens the gallery and index 1 the camera. Any other
		// index does nothing.
		if (index == 0) {
			PosterSettingActivity.pickPhotoFromAlbum(activity);
		} else if (index == 1) {
			PosterSettingActivity.takePhoto(activity);
		}
	}
}
