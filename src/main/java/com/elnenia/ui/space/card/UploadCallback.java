/*
 * When the pick reports code 0, uploads the picked and cropped image as the space's focus image.
 * The server reply reaches ProfilePresenter.onResponse, which shows the image as the cover.
 */
package com.elnenia.ui.space.card;

import com.elnenia.ui.image.PickResult;
import com.elnenia.ui.image.SelectionCallback;

final class UploadCallback implements SelectionCallback {

	final ProfilePresenter presenter;

	UploadCallback(ProfilePresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onPicked(PickResult result) {
		if (result.getCode() == 0) {
			presenter.spaceManager.uploadFocusImage(
					presenter.space.getZmObjectId(),
					presenter.space.getType(), result.getPath(),
					presenter);
		}
	}
}
