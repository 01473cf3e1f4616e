package com.elnenia.ui.common.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnenia.R;

/**
 * 选择对话框：在确认对话框之上加一列选项。
 * setItems 的选项 → ActionSheetListener.onItemSelected(序号)；addItem 的选项是确认操作，
 * 点击 → ConfirmListener.onConfirm()。有选项时不显示确定按钮，只留取消。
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

	/** One row per text; tapping row i dismisses and reports i. */
	public void setItems(String[] items) {
		itemsView.removeAllViews();
		for (int i = 0; i < items.length; i++) {
			final int index = i;
			addRow(items[i]).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();
					if (itemListener != null) {
						itemListener.onItemSelected(index);
					}
				}
			});
		}
	}

	/** A row that confirms the dialog, as its positive button would. */
	public void addItem(int resId) {
		addRow(getContext().getText(resId)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				confirm();
			}
		});
	}

	public void setOnItemSelectedListener(ActionSheetListener listener) {
		this.itemListener = listener;
	}

	private TextView addRow(CharSequence text) {
		TextView row = (TextView) getLayoutInflater().inflate(R.layout.dialog_sheet_item, itemsView, false);
		row.setText(text);
		itemsView.addView(row);
		itemsView.setVisibility(View.VISIBLE);
		positiveButton.setVisibility(View.GONE);
		return row;
	}
}
