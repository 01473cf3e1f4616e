/*
 * Single-wheel picker whose labels come from the string array resource given to the constructor.
 * The wheel index is also the index into that array.
 */
package com.elnenia.ui.common.view;

import android.content.Context;
import android.view.View;

import java.util.Arrays;

/**
 * 单选框：一个滚轮列出数组资源中的选项（如星座、性别），确定 → CardRefreshable。
 */
public class OptionDialog extends WheelPickerDialog {
	private final String[] options;

	public OptionDialog(Context context, View anchor, int optionsArrayRes) {
		super(context, anchor, 1);
		options = context.getResources().getStringArray(optionsArrayRes);
		wheels[0].setAdapter(new TextList(Arrays.asList(options)));
	}

	public void setSelection(int index) {
		wheels[0].setCurrentItem(index);
	}

	public int getSelectedIndex() {
		return wheels[0].getCurrentItem();
	}

	public String getSelectedText() {
		// An empty array yields null instead of indexing past its end.
		return options.length == 0 ? null : options[wheels[0].getCurrentItem()];
	}
}
