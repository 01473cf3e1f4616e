package com.elnenia.ui.common.view;

import android.text.Editable;
import android.view.View;

import com.elnenia.ui.image.EmojiParser;
import com.elnenia.ui.image.EmojiTag;

/**
 * A face cell was tapped: its emoji (the cell's tag) is inserted at the cursor, shown as its image.
 */
final class EditViewClickListener implements View.OnClickListener {
	final ZhimaEditView editView;

	EditViewClickListener(ZhimaEditView editView) {
		this.editView = editView;
	}

	@Override
	public void onClick(View v) {
		EmojiTag tag = (EmojiTag) v.getTag();
		if (tag == null) {
			return;
		}
		Editable text = editView.editText.getText();
		int start = Math.max(editView.editText.getSelectionStart(), 0);
		int end = Math.max(editView.editText.getSelectionEnd(), 0);
		text.replace(Math.min(start, end), Math.max(start, end),
				EmojiParser.getInstance(v.getContext()).parse(tag.getText()));
	}
}
