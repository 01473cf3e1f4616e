/*
 * Opens the acquirement list for the loaded idol with a fixed top-bar title, or shows a
 * network-check toast when the idol has not loaded.
 */
package com.elnenia.ui.space.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.elnenia.R;
import com.elnenia.base.exception.NetworkToast;

final class IdolAcquirementClickListener implements OnClickListener {
	final IdolActivity activity;

	IdolAcquirementClickListener(IdolActivity ctx) {
		this.activity = ctx;
	}

	@Override
	public final void onClick(View v) {
		if (activity.idol != null) {

			Intent it = new Intent(activity, AcqierementListActivity.class);
			it.putExtra("activity_extra", activity.idol.computeId());
			// getText returns a CharSequence, so the title is stored through the CharSequence
			// overload of putExtra.
			it.putExtra("topbar_title", activity.getText(R.string.al_release_acquirement));
			activity.startActivity(it);
		} else {
			NetworkToast.checkNetworkAndToast(activity.getApplicationContext());
		}

	}
}
