package com.elnenia.ui.space.zmspace.activity;

import com.elnenia.data.cache.DataManager;
import com.elnenia.ui.common.view.CardRefreshable;

final class PetIntroRefreshCallback implements CardRefreshable {
	final PetIntroActivity activity;

	PetIntroRefreshCallback(final PetIntroActivity activity) {
		this.activity = activity;
	}

	@Override
	public void refresh() {
		// Puts the picked date on petData, sends the update, then tags it with field code 11 and
		// keeps the picked date in pendingBirthday.
		activity.petData.setBirthday(PetIntroActivity.parseDate(activity.birthdayPicker.getSelectedDate()));
		DataManager.getInstance(activity.getApplicationContext()).saveSpace(
				activity.petData, activity);
		activity.pendingField = 11;
		activity.pendingBirthday = activity.birthdayPicker.getSelectedDate();
	}
}
