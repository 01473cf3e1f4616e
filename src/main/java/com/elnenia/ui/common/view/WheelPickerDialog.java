/*
 * Bottom-anchored picker dialog with a title, up to three wheels and cancel and confirm buttons,
 * shared by concrete pickers that fill the wheels. The constructor sets up the window and hides
 * unused wheels. setPositiveButton stores the callback that onClick runs after the confirm button
 * closes the dialog. TextList feeds a wheel from a plain list of strings.
 */
package com.elnenia.ui.common.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.elnenia.R;

import java.util.List;

/**
 * 底部滚轮选择框的公共部分：标题、最多三个滚轮、取消和确定按钮。确定 → CardRefreshable.refresh()。
 * The anchor is the row the picker was opened from.
 */
abstract class WheelPickerDialog extends Dialog implements View.OnClickListener {
	protected final View anchor;
	protected final WheelView[] wheels;
	private final TextView titleView;
	private final Button positiveButton;
	private CardRefreshable positiveListener;

	WheelPickerDialog(Context context, View anchor, int wheelCount) {
		super(context);
		this.anchor = anchor;
		// The title feature must be requested before setContentView adds content, or Android
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_picker);
		Window window = getWindow();
		// Bottom gravity and MATCH_PARENT width make the dialog a full-width sheet at the foot of
		// the screen.
		window.setGravity(Gravity.BOTTOM);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		titleView = (TextView) findViewById(R.id.picker_title);
		positiveButton = (Button) findViewById(R.id.picker_ok);
		positiveButton.setOnClickListener(this);
		findViewById(R.id.picker_cancel).setOnClickListener(this);
		wheels = new WheelView[] { (WheelView) findViewById(R.id.picker_wheel1),
				(WheelView) findViewById(R.id.picker_wheel2), (WheelView) findViewById(R.id.picker_wheel3) };
		// Wheels from index wheelCount onward are GONE: 1 keeps only the first wheel, and 3 or
		// more hides none.
		for (int i = wheelCount; i < wheels.length; i++) {
			wheels[i].setVisibility(View.GONE);
		}
	}

	@Override
	public void setTitle(int resId) {
		titleView.setText(resId);
	}

	@Override
	public void setTitle(CharSequence title) {
		titleView.setText(title);
	}

	public void setPositiveButton(int resId, CardRefreshable listener) {
		positiveButton.setText(resId);
		positiveListener = listener;
	}

	public void setPositiveButton(String text, CardRefreshable listener) {
		positiveButton.setText(text);
		positiveListener = listener;
	}

	@Override
	public void onClick(View v) {
		// Both buttons dismiss first; only the confirm button, and only with a listener set, then
		// triggers refresh.
		dismiss();
		if (v == positiveButton && positiveListener != null) {
			positiveListener.refresh();
		}
	}

	/** Wheel titles from a list of texts. */
	static final class TextList extends BaseIndexList<String> {
		TextList(List<String> texts) {
			super(texts, 0);
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public String getTitle(int position) {
			// Positions outside the list, including negative ones, give null rather than throwing.
			return position >= 0 && position < list.size() ? list.get(position) : null;
		}

		@Override
		public int getPosition() {
			return maxLength;
		}
	}
}
