/*
 * Saves a newly chosen gender from the gender popup and marks the pending field as 10. The request
 * is skipped when the chosen text equals pendingName.
 */
package com.elnenia.ui.space.zmspace.activity;

import com.elnenia.data.cache.DataManager;
import com.elnenia.ui.common.view.CardRefreshable;

final class PetIntroSyncCallback implements CardRefreshable {
	final PetIntroActivity activity;

	PetIntroSyncCallback(final PetIntroActivity activity) {
		this.activity = activity;
	}

	@Override
	public void refresh() {
		final String genderString = activity.genderPopup.getSelectedText();
		// pendingName is set to each gender text that gets sent, so picking the same entry twice
		// sends one request.
		if (activity.pendingName.equals(genderString)) {
			return;
		}
		activity.pendingName = activity.genderPopup.getSelectedText();
		activity.genderIndex = activity.genderPopup.getSelectedIndex();
		activity.petData.setGender(genderString);
		DataManager.getInstance(activity.getApplicationContext()).saveSpace(
				activity.petData, activity);
		activity.pendingField = 10;
	}
}
