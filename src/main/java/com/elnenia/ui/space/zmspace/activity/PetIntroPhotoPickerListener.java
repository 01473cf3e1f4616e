/*
 * Maps the rows of the photo action sheet to an image source. Row 0 starts the picker with
 * "camera", row 1 with "gallery", and any other index does nothing.
 */
package com.elnenia.ui.space.zmspace.activity;

import com.elnenia.ui.common.view.ActionSheetListener;

final class PetIntroPhotoPickerListener implements ActionSheetListener {
	final PetIntroActivity activity;

	PetIntroPhotoPickerListener(final PetIntroActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(int index) {
		switch (index) {
		case 0:
			activity.startImagePicker("camera");
			break;
		case 1:
			activity.startImagePicker("gallery");
			break;
		default:
			break;
		}
	}
}
