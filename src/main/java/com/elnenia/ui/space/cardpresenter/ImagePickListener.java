package com.elnenia.ui.space.cardpresenter;

import com.elnenia.ui.image.PickResult;
import com.elnenia.ui.image.SelectionCallback;

final class ImagePickListener implements SelectionCallback {
    ImagePickListener(SpaceCardPresenter spaceCardPresenter) {
		presenter = spaceCardPresenter;
	}
	final SpaceCardPresenter presenter;

    @Override
	public final void onPicked(PickResult result) {
        // Only result code 0 starts the upload; its reply reaches onResponse, which loads the
        // new cover.
        if (result.getCode()==0) {
        	presenter.cardRepository.uploadFocusImage(presenter.item.getZmObjectId(),
        			presenter.item.getSpaceType(), result.getPath(), presenter);
        }
	}
}
