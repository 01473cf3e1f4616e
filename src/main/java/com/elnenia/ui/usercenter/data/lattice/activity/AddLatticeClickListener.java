/*
 * Opens LatticeEditActivity with no extra, so the editor starts without a Product, and expects its
 * result back in LatticeListActivity.
 */
package com.elnenia.ui.usercenter.data.lattice.activity;

import android.content.Intent;
import android.view.View;

final class AddLatticeClickListener implements View.OnClickListener {
	AddLatticeClickListener(LatticeListActivity activity) {
	        this.activity = activity;
	    }
	@Override
	public final void onClick(final View v) {
		final Intent intent = new Intent(activity,
				LatticeEditActivity.class);
		// Request code 1 is what marks this launch in the list activity's result handler.
		activity.startActivityForResult(intent, 1);
	}
	final LatticeListActivity activity;
}
