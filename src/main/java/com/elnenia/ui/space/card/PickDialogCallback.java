/*
 * Turns the action-sheet choice into an image pick. Both entries set up a cropping ImagePicker
 * with a 4:3 aspect, 400x300 output and an UploadCallback, then index 0 opens the camera and index
 * 1 the gallery. Any other index does nothing.
 */
package com.elnenia.ui.space.card;

import com.elnenia.ui.common.view.ActionSheetListener;
import com.elnenia.ui.image.ImagePicker;

final class PickDialogCallback implements ActionSheetListener {

	final AvatarPickListener avatarListener;

	PickDialogCallback(AvatarPickListener avatarListener) {
		this.avatarListener = avatarListener;
	}

	@Override
	public void onItemSelected(int index) {
		switch (index) {
		// The picker is stored on the presenter rather than kept locally because
		// ProfilePresenter.onActivityResult forwards the camera or gallery result to it. A later
		// pick replaces the earlier picker.
		case 0:
			// 拍照获取响应的空间背景图片
			avatarListener.presenter.imagePicker = new ImagePicker(
					avatarListener.presenter.owner);
			avatarListener.presenter.imagePicker.setAspectX(4);
			avatarListener.presenter.imagePicker.setAspectY(3);
			avatarListener.presenter.imagePicker.setOutputWidth(400);
			avatarListener.presenter.imagePicker.setOutputHeight(300);
			avatarListener.presenter.imagePicker.setCrop(true);
			avatarListener.presenter.imagePicker.setCallback(new UploadCallback(
					avatarListener.presenter));
			avatarListener.presenter.imagePicker.takePhoto();
			break;
		case 1:
			// 本地上传
			avatarListener.presenter.imagePicker = new ImagePicker(
					avatarListener.presenter.owner);
			avatarListener.presenter.imagePicker.setAspectX(4);
			avatarListener.presenter.imagePicker.setAspectY(3);
			avatarListener.presenter.imagePicker.setOutputWidth(400);
			avatarListener.presenter.imagePicker.setOutputHeight(300);
			avatarListener.presenter.imagePicker.setCrop(true);
			avatarListener.presenter.imagePicker.setCallback(new UploadCallback(
					avatarListener.presenter));
			avatarListener.presenter.imagePicker.pickFromGallery();
			break;
		default:
			break;
		}
	}

}
