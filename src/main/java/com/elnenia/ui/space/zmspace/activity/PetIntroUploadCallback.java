/*
 * Uploads a picked image as the pet's logo. It passes the pet's object id, its type and the file
 * path, with the activity as the listener.
 */
package com.elnenia.ui.space.zmspace.activity;

import com.elnenia.data.cache.DataManager;
import com.elnenia.ui.image.PickResult;
import com.elnenia.ui.image.SelectionCallback;

final class PetIntroUploadCallback implements SelectionCallback {
	final PetIntroActivity activity;

	PetIntroUploadCallback(final PetIntroActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPicked(final PickResult result) {
		// Any non-zero result code ends here with no upload.
		if (result.getCode() != 0) {
			return;
		}
		// The photo becomes this pet's logo, by its object id and type.
		DataManager
				.getInstance(activity.getApplicationContext())
				.uploadLogo(activity.petData.getZmObjectId(),
						activity.petData.getType(), result.getPath(), activity);
	}
}
