/*
 * Click listener that closes the DecodeImageActivity it was built with by calling finish on it.
 */
package com.elnenia.ui.scancode.activity;

import android.view.View;

final class DecodeImageCloseListener implements View.OnClickListener {

	final DecodeImageActivity activity;
	
	DecodeImageCloseListener(DecodeImageActivity act)
	{
		activity = act;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
