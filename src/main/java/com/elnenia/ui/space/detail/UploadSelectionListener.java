package com.elnenia.ui.space.detail;

import com.elnenia.ui.image.PickResult;
import com.elnenia.ui.image.SelectionCallback;

/**
 * Uploads the picked cover image for the bound space.
 */
final class UploadSelectionListener implements SelectionCallback {

	final SpaceDetailPresenter presenter;

	UploadSelectionListener(SpaceDetailPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onPicked(PickResult result) {
		// Only code 0 uploads, and only while a space is bound. Any other result code is ignored.
		if (result.getCode() == 0 && this.presenter.space != null) {
			// The presenter is the callback, so the outcome arrives in its onResponse.
			this.presenter.spaceRepo.uploadFocusImage(
					this.presenter.space.getZmObjectId(),
					this.presenter.space.getSpaceType(),
					result.getPath(), this.presenter);
		}
	}
}
