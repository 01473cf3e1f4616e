/*
 * Callback that receives the adapter position of a long-pressed contact row.
 */
package com.elnenia.ui.common.view.charindex;

public interface OnItemLongClickListener {
	void onItemLongClick(int position);
}
