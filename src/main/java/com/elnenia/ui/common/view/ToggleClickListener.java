package com.elnenia.ui.common.view;

import android.view.View;

/**
 * The toggle button swaps the face panel and the keyboard.
 */
final class ToggleClickListener implements View.OnClickListener {
	final ZhimaEditView editView;

	ToggleClickListener(ZhimaEditView editView) {
		this.editView = editView;
	}

	@Override
	public void onClick(View v) {
		ZhimaEditView.toggleFaceContainer(editView, v);
	}
}
