/*
 * Closes the lattice list screen when its back view is clicked. It sets no result, so the caller
 * receives RESULT_CANCELED.
 */
package com.elnenia.ui.usercenter.data.lattice.activity;

import android.view.View;

final class ListBackClickListener implements View.OnClickListener {
	ListBackClickListener(LatticeListActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("synthetic-access")
	@Override
    public final void onClick(final View view) {
    	activity.finish();
    }

    final LatticeListActivity activity;
}
