/*
 * Done-button callback of a kind picker on PerfectDataPetActivity. It writes the selected kind's
 * name into birthdayText, keeps the kind as that view's tag and stores its id in pendingId.
 */
package com.elnenia.ui.space.zmspace.activity;

import com.elnenia.data.model.SpaceKind;
import com.elnenia.ui.common.view.CardDataSource;
import com.elnenia.ui.common.view.CardRefreshable;

/**
 * 回调
 */
final class PerfectDataPetDialogCallback implements CardRefreshable {

	private final CardDataSource dialog;
	final PerfectDataPetActivity activity;
	
	PerfectDataPetDialogCallback(PerfectDataPetActivity activity, CardDataSource dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	public final void refresh() {

		SpaceKind selectedKind = dialog.getSelectedKind();
		// A null selection leaves the view and pendingId unchanged. Unlike the card callback, an
		// id of -1 is not filtered out here.
		if (selectedKind != null) {
			activity.birthdayText.setTag(selectedKind);
			activity.birthdayText.setText(selectedKind.getName());
			activity.pendingId = selectedKind.computeId();
		}

	}
}
