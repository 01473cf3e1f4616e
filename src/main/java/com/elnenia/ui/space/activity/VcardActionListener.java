/*
 * Opens a space by code through ActivityNavigator, using the type and text fixed at construction.
 * Each instance is therefore bound to one code.
 */
package com.elnenia.ui.space.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.elnenia.ui.activity.ActivityNavigator;

final class VcardActionListener implements OnClickListener {

	final VcardActivity activity;

	private final int type;

	private final String text;

	VcardActionListener(VcardActivity vcardActivity, int ot, String text) {
		activity = vcardActivity;
      type = ot;
      this.text = text;
	}

	@Override
	public final void onClick(View v) {
		ActivityNavigator.openSpaceByCode(activity, type, text);
	}

}
