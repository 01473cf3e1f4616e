/*
 * Click handler that builds and shows a category CardDataSource dialog anchored to the clicked
 * view. Its done button copies the chosen kind back to the activity.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.view.View;

import com.elnenia.R;
import com.elnenia.ui.common.view.CardDataSource;

final class PerfectDataCardPickerListener implements View.OnClickListener {

	final PerfectDataCardActivity activity;
	
	PerfectDataCardPickerListener(PerfectDataCardActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {

		// A new dialog is created on each click, so no selection carries over between clicks.
		CardDataSource dialog = new CardDataSource(activity, view, 2, 7L);
		dialog.setTitle(R.string.picker_category_title);
		dialog.setPositiveButton(R.string.picker_done,
				new PerfectDataCardDialogCallback(this, dialog));
		dialog.show();

	}
}
