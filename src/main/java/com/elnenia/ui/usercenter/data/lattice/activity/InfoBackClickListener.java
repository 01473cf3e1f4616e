/*
 * Closes the lattice info screen when its back view is clicked, which returns to whatever screen
 * started it.
 */
package com.elnenia.ui.usercenter.data.lattice.activity;

import android.view.View;

final class InfoBackClickListener implements View.OnClickListener {
	InfoBackClickListener(LatticeInfoActivity activity) {
		this.activity = activity;
	}
	
	@SuppressWarnings("synthetic-access")
	@Override
	public final void onClick(final View view) {
        activity.finish();
    }

	final LatticeInfoActivity activity;
}
