/*
 * Shows itself from the constructor, so creating one is enough to display it. onDone is only
 * stored here and read back through getOnDone.
 */
package com.elnenia.ui.image;

import android.app.Activity;
import android.content.Intent;

/**
 * 下载示例应用时的进度对话框，创建后即显示。onDone 是下载完成后回到的界面。
 */
public class ProgressDialog extends UpdateProgressDialog {
	private final Intent onDone;

	public ProgressDialog(Activity activity, Intent onDone, String message) {
		super(activity, message);
		this.onDone = onDone;
		show();
	}

	public Intent getOnDone() {
		return onDone;
	}
}
