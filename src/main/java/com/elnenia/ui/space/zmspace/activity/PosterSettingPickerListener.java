package com.elnenia.ui.space.zmspace.activity;

import com.elnenia.ui.common.view.ActionSheetListener;

final class PosterSettingPickerListener implements ActionSheetListener {
	final PosterSettingActivity activity;

	PosterSettingPickerListener(final PosterSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(int index) {
		// Index 0 opens the camera and index 1 the gallery. Any other index does nothing.
		if (index == 0) {
			PosterSettingActivity.openCamera(activity);
		} else if (index == 1) {
			PosterSettingActivity.openGallery(activity);
		}
	}
}
