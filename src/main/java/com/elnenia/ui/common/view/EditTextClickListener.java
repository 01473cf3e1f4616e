package com.elnenia.ui.common.view;

import android.view.View;

/**
 * A tap on the text hides the face panel, so the keyboard can show.
 */
final class EditTextClickListener implements View.OnClickListener {
	final ZhimaEditView editView;

	EditTextClickListener(ZhimaEditView editView) {
		this.editView = editView;
	}

	@Override
	public void onClick(View v) {
		editView.contentContainer.setVisibility(View.GONE);
	}
}
