/*
 * Handles the photo-source choice by creating a new ImagePicker on the presenter, configuring a
 * 4:3 crop output at 400 by 300 pixels, and starting the camera or the gallery. The picker is
 * stored on the presenter because SpaceDetailPresenter.onActivityResult forwards results to it.
 * Its UploadSelectionListener callback sends the picked path to the repository's uploadFocusImage
 * when the result code is 0 and a space is bound.
 */
package com.elnenia.ui.space.detail;

import com.elnenia.ui.common.view.ActionSheetListener;
import com.elnenia.ui.image.ImagePicker;

final class PhotoSourceListener implements ActionSheetListener {

	final PhotoSourceClickListener clickListener;

	PhotoSourceListener(PhotoSourceClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onItemSelected(int which) {
		switch (which) {
		case 0:
			// A fresh picker replaces any earlier one, so onActivityResult reaches the picker of
			// the latest choice.
			this.clickListener.presenter.photoPicker = new ImagePicker(
					this.clickListener.presenter.owner);
			this.clickListener.presenter.photoPicker
					.setAspectX(4);
			this.clickListener.presenter.photoPicker
					.setAspectY(3);
			this.clickListener.presenter.photoPicker
					.setOutputWidth(400);
			this.clickListener.presenter.photoPicker
					.setOutputHeight(300);
			this.clickListener.presenter.photoPicker
					.setCrop(true);
			this.clickListener.presenter.photoPicker
					.setCallback(new UploadSelectionListener(
							this.clickListener.presenter));
			String requestType = "camera";
			if ("camera".equals(requestType)) {
				this.clickListener.presenter.photoPicker
						.takePhoto();
			} else if ("gallery".equals(requestType)) {
				this.clickListener.presenter.photoPicker
						.pickFromGallery();
			}
			break;
		// Same setup as index 0 but ends in pickFromGallery; any other index does nothing.
		case 1:
			this.clickListener.presenter.photoPicker = new ImagePicker(
					this.clickListener.presenter.owner);
			this.clickListener.presenter.photoPicker
					.setAspectX(4);
			this.clickListener.presenter.photoPicker
					.setAspectY(3);
			this.clickListener.presenter.photoPicker
					.setOutputWidth(400);
			this.clickListener.presenter.photoPicker
					.setOutputHeight(300);
			this.clickListener.presenter.photoPicker
					.setCrop(true);
			this.clickListener.presenter.photoPicker
					.setCallback(new UploadSelectionListener(
							this.clickListener.presenter));
			requestType = "gallery";
			if ("camera".equals(requestType)) {
				this.clickListener.presenter.photoPicker
						.takePhoto();
			} else if ("gallery".equals(requestType)) {
				this.clickListener.presenter.photoPicker
						.pickFromGallery();
			}
			break;
		}

	}
}
