/*
 * Two-button confirmation dialog built from a layout, whose setters fill the title, message and
 * button labels. A click on either button closes the dialog before the listener is told. A
 * listener that is only a ConfirmListener hears nothing on cancel, and a bare DialogCallback hears
 * nothing at all.
 */
package com.elnenia.ui.common.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.elnenia.R;

/**
 * 确认对话框：标题、内容和确定/取消两个按钮。
 * 确定 → ConfirmListener.onConfirm()，取消 → DeleteConfirmListener.onCancel()，然后关闭。
 * The listener is read when a button is pressed, so it may be set after show().
 */
public class ConfirmDialog extends Dialog implements View.OnClickListener {
	/** The view the dialog was opened from (a list, a row); kept for callers that pass one. */
	protected final View anchor;
	protected final TextView titleView;
	protected final TextView messageView;
	protected final Button positiveButton;
	protected final Button negativeButton;
	private DialogCallback listener;

	public ConfirmDialog(Context context) {
		this(context, null);
	}

	public ConfirmDialog(Context context, View anchor) {
		super(context);
		this.anchor = anchor;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_confirm);
		titleView = (TextView) findViewById(R.id.confirm_title);
		messageView = (TextView) findViewById(R.id.confirm_message);
		positiveButton = (Button) findViewById(R.id.confirm_ok);
		negativeButton = (Button) findViewById(R.id.confirm_cancel);
		// Both buttons share this dialog as their click handler, and onClick tells them apart by
		// comparing the clicked view with positiveButton.
		positiveButton.setOnClickListener(this);
		negativeButton.setOnClickListener(this);
		// A touch outside cancels the dialog without going through onClick, so no listener is
		// called in that case.
		setCanceledOnTouchOutside(true);
	}

	@Override
	public void setTitle(CharSequence title) {
		titleView.setText(title);
		// A null or empty title hides the view, so no blank row takes space.
		titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
	}

	@Override
	public void setTitle(int resId) {
		setTitle(getContext().getText(resId));
	}

	public void setMessage(CharSequence message) {
		messageView.setText(message);
		messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
	}

	public void setMessage(int resId) {
		setMessage(getContext().getText(resId));
	}

	public void setPositiveButton(CharSequence text) {
		positiveButton.setText(text);
	}

	public void setPositiveButton(int resId) {
		positiveButton.setText(resId);
	}

	public void setNegativeButton(CharSequence text) {
		negativeButton.setText(text);
	}

	public void setNegativeButton(int resId) {
		negativeButton.setText(resId);
	}

	public void setListener(DialogCallback listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// The dialog is closed before any callback runs, whichever button was pressed.
		dismiss();
		if (v == positiveButton) {
			confirm();
		} else if (listener instanceof DeleteConfirmListener) {
			((DeleteConfirmListener) listener).onCancel();
		}
	}

	/** Tells the listener that the dialog was confirmed. */
	protected void confirm() {
		// A listener that does not implement ConfirmListener is ignored here. Subclasses can
		// override this protected method to change what confirming does.
		if (listener instanceof ConfirmListener) {
			((ConfirmListener) listener).onConfirm();
		}
	}
}
