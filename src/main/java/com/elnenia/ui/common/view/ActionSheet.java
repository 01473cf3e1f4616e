/*
 * Action sheet dialog pinned to the bottom of the screen at full width.
 */
package com.elnenia.ui.common.view;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

/**
 * 底部选择菜单：标题、每个选项一行（如“拍照上传/本地上传”）和取消按钮。
 * 点击第 i 行关闭菜单并回调 ActionSheetListener.onItemSelected(i)。
 */
public class ActionSheet extends ActionSheetDialog {

	public ActionSheet(Context context) {
		super(context);
		// The window exists once the super constructor returns; its height wraps the rows.
		Window window = getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}
}
