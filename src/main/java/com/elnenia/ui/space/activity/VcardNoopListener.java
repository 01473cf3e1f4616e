/*
 * Click handler for VcardActivity whose onClick is empty, so a click on the bound view has no
 * effect.
 */
package com.elnenia.ui.space.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class VcardNoopListener implements OnClickListener {

	final VcardActivity activity;

	VcardNoopListener(VcardActivity vcardActivity) {
		activity = vcardActivity;
	}

	@Override
	public final void onClick(View v) {
	}

}
