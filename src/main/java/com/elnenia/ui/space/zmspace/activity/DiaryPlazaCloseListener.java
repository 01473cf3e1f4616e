/*
 * Click handler that closes its DiaryPlazaInfoActivity by calling finish, with no other work.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.view.View;

final class DiaryPlazaCloseListener implements View.OnClickListener {
	
	final DiaryPlazaInfoActivity activity;
	
	DiaryPlazaCloseListener(DiaryPlazaInfoActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.finish();
	}
}
