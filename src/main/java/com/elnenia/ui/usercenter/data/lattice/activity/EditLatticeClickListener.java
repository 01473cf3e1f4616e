/*
 * Opens LatticeEditActivity for the Product the info screen currently shows, passing the Product
 * itself under "activity_extra". When there is no current Product it only toasts about the
 * network.
 */
package com.elnenia.ui.usercenter.data.lattice.activity;

import android.content.Intent;
import android.view.View;

import com.elnenia.base.exception.NetworkToast;
import com.elnenia.data.model.Product;

final class EditLatticeClickListener implements View.OnClickListener {
	EditLatticeClickListener(LatticeInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		final Product lastReturn = LatticeInfoActivity.getCurrentLattice(this.activity);

		if (lastReturn != null) {

			final Intent intent = new Intent(this.activity,
					LatticeEditActivity.class);
			intent.putExtra("activity_extra", lastReturn);
			// Request code 0 identifies this edit in the info activity's result handler.
			this.activity.startActivityForResult(intent, 0);
		} else {
			NetworkToast
					.checkNetworkAndToast(this.activity.getApplicationContext());
		}
	}

	final LatticeInfoActivity activity;
}
