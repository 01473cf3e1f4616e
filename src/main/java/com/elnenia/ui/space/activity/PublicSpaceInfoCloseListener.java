/*
 * Click handler that closes PublicSpaceInfoActivity by calling finish. It holds only the activity
 * reference given at construction.
 */
package com.elnenia.ui.space.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class PublicSpaceInfoCloseListener implements
        OnClickListener {

	final PublicSpaceInfoActivity activity;

	PublicSpaceInfoCloseListener(
			PublicSpaceInfoActivity publicSpaceInfoActivity) {
		activity = publicSpaceInfoActivity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
