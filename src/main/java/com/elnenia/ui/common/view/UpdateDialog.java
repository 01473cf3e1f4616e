/*
 * A confirm dialog whose title can carry a left icon and whose body area holds one view given by
 * the caller. Pressing confirm runs the action listener if one is set, and otherwise does nothing.
 */
package com.elnenia.ui.common.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elnenia.R;

/**
 * 发现新版本对话框：标题（带图标）、版本说明（setContentView 给出的View）、立即更新/以后再说。
 * 立即更新 → ActionListener.onAction()。
 */
public class UpdateDialog extends ConfirmDialog {
	private ActionListener actionListener;

	public UpdateDialog(Activity activity, View anchor) {
		super(activity, anchor);
	}

	public void setIcon(int resId) {
		// The icon goes in the left drawable slot at its intrinsic size; resId 0 removes it.
		titleView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
	}

	/** Puts the version notes between the title and the buttons. */
	@Override
	public void setContentView(View view) {
		LinearLayout body = (LinearLayout) findViewById(R.id.confirm_items);
		// Earlier content is removed first, so the body holds only the last view given, stretched
		// to full width.
		body.removeAllViews();
		body.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		body.setVisibility(View.VISIBLE);
	}

	public void setListener(ActionListener listener) {
		this.actionListener = listener;
	}

	@Override
	protected void confirm() {
		if (actionListener != null) {
			actionListener.onAction();
		}
	}
}
