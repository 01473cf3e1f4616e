/*
 * Done-button callback of the category picker opened by PerfectDataCardPickerListener. It picks a
 * kind from the dialog and writes it into the activity's second info view as tag and text, and
 * into pendingId.
 */
package com.elnenia.ui.space.zmspace.activity;

import com.elnenia.data.model.SpaceKind;
import com.elnenia.ui.common.view.CardDataSource;
import com.elnenia.ui.common.view.CardRefreshable;

/**
 * 回调
 */
final class PerfectDataCardDialogCallback implements CardRefreshable {

	private final CardDataSource dialog;
	final PerfectDataCardPickerListener picker;
	
	PerfectDataCardDialogCallback(PerfectDataCardPickerListener picker, CardDataSource dialog) {
		this.picker = picker;
		this.dialog = dialog;
	}

	public final void refresh() {
		
		SpaceKind customKind = dialog.getDefaultCard();
		SpaceKind selectedKind = customKind;

		// The default card wins. Only when it is null or has id -1 does the selected kind get a
		// chance, and an id of -1 there also means nothing is chosen.
		if (customKind == null || customKind.computeId() == -1) {

			SpaceKind predifined = dialog.getSelectedKind();
			if (predifined == null || predifined.computeId() == -1) {
				selectedKind = null;

			} else {

				selectedKind = predifined;
			}
		}

		// With no usable kind, the view and pendingId keep their previous values.
		if (selectedKind != null) {
			picker.activity.secondInfoView.setTag(selectedKind);
			picker.activity.secondInfoView.setText(selectedKind.getName());
			picker.activity.pendingId = selectedKind.computeId();
		}
		
	}
}
