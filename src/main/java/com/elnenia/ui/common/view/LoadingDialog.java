/*
 * Cancelable dialog with an untitled window, whose title and message are set once at construction.
 * Each text view is hidden when its text is null or empty. For example, a null title leaves only
 * the spinner and the message.
 */
package com.elnenia.ui.common.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.elnenia.R;

/**
 * 加载中对话框：转圈、可选标题和提示文字，可取消。由 DialogFactory.createProgressDialog 创建。
 */
public class LoadingDialog extends Dialog {

	public LoadingDialog(Context context, CharSequence title, CharSequence message) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_loading);
		setCancelable(true);
		TextView titleView = (TextView) findViewById(R.id.loading_title);
		titleView.setText(title);
		titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
		TextView messageView = (TextView) findViewById(R.id.loading_message);
		messageView.setText(message);
		messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
	}
}
