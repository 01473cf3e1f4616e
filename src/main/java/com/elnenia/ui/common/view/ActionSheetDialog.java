package com.elnenia.ui.common.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnenia.R;

/**
 * 选择对话框：在确认对话框之上加一列选项（setItems 或逐个 addItem）。
 * 点击第 i 项 → ActionSheetListener.onItemSelected(i)，并像确定按钮一样回调 ConfirmListener。
 * 有选项时不显示确定按钮，只留取消。
 */
public class ActionSheetDialog extends ConfirmDialog {
	protected final LinearLayout itemsView;
	private ActionSheetListener itemListener;

	public ActionSheetDialog(Context context) {
		this(context, null);
	}

	public ActionSheetDialog(Context context, View anchor) {
		super(context, anchor);
		itemsView = (LinearLayout) findViewById(R.id.confirm_items);
	}

	/** One row per text, replacing earlier rows. */
	public void setItems(String[] items) {
		itemsView.removeAllViews();
		for (String item : items) {
			addRow(item);
		}
	}

	/** Adds one row with the text of the string resource. */
	public void addItem(int resId) {
		addRow(getContext().getText(resId));
	}

	public void setOnItemSelectedListener(ActionSheetListener listener) {
		this.itemListener = listener;
	}

	/**
	 * Tapping row i dismisses the sheet, reports i to the item listener and confirms the dialog,
	 * so a single action row ("delete") works with a ConfirmListener alone.
	 */
	private void addRow(CharSequence text) {
		final int index = itemsView.getChildCount();
		TextView row = (TextView) getLayoutInflater().inflate(R.layout.dialog_sheet_item, itemsView, false);
		row.setText(text);
		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				if (itemListener != null) {
					itemListener.onItemSelected(index);
				}
				confirm();
			}
		});
		itemsView.addView(row);
		itemsView.setVisibility(View.VISIBLE);
		positiveButton.setVisibility(View.GONE);
	}
}
