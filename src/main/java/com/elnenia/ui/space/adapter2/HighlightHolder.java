/*
 * Holds the root view, name text and badge image that HighlightListAdapter finds in each row and
 * styles.
 */
package com.elnenia.ui.space.adapter2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class HighlightHolder {
	public View root;
	public TextView nameText;
	public ImageView badge;

	private HighlightHolder() {

	};

	HighlightHolder(byte unused) {
		this();
	}
}
