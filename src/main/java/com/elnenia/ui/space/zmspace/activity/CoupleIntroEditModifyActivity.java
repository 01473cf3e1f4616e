/*
 * Edits one text field of a couple record under a length cap given by the caller and shows how
 * many characters remain. The theme extra picks the field: 20 for the name, 21 for the signature,
 * 22 for the intro. The confirm item is handled by SaveFieldClickListener. When a state-11
 * response succeeds, the trimmed text goes back to the caller with result code 111, 112 or 113 and
 * the screen closes. On a server-side failure the screen stays open and the record's field is
 * reset to the text it opened with.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.base.log.Logger;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.data.cache.DiaryManager;
import com.elnenia.data.model.CoupleInfo;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.common.view.ZhimaTopbar;

import java.util.Timer;
import java.util.TimerTask;

public class CoupleIntroEditModifyActivity extends BaseActivity {

	private static final String TAG = CoupleIntroEditModifyActivity.class
			.getSimpleName();
	EditText inputEdit;
	TextView countText;
	/**
	 * Set from the "length" extra, default 10. It limits typing through a LengthFilter and is the
	 * base of the remaining count.
	 */
	int maxLength = 10;
	private long coupleId;
	/**
	 * Trimmed text the screen opened with. It stays "" when no text came in, and is written back
	 * to the record when the server rejects the change.
	 */
	private String originalValue = "";
	CoupleInfo couple;
	/**
	 * 20 is the name, 21 the signature and 22 the intro. A missing extra gives -1, which sets no
	 * title and makes a successful response do nothing.
	 */
	int editTheme;
	private Timer timer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.couple_photo_name);
		Intent intent = getIntent();
		maxLength = intent.getIntExtra("length", 10);
		String old = intent.getStringExtra("info");
		editTheme = intent.getIntExtra("theme", -1);
		coupleId = intent.getLongExtra("id", -1);

		couple = (CoupleInfo) DiaryManager.getInstance(this).getDiaryById(coupleId);

		inputEdit = (EditText) this.findViewById(R.id.couple_photo_name_edit);
		countText = (TextView) this.findViewById(R.id.textView2);
		// Filters also apply to setText, so an incoming value longer than the cap is cut to
		// maxLength characters before originalValue is taken from it.
		inputEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
				maxLength) });
		inputEdit.addTextChangedListener(new CountWatcher(this));
		if (!TextUtils.isEmpty(old)) {
			inputEdit.setText(old);
			inputEdit.setSelection(inputEdit.getText().length());
			originalValue = inputEdit.getText().toString().trim();
		}
		// For example, cap 14 and text "hello" show 9. Because the filter caps the text, the count
		// never drops below 0.
		countText.setText(String.valueOf(maxLength
				- inputEdit.getText().toString().length()));

		final ZhimaTopbar topbar = this.getTopbar();
		topbar.setBackgroundResource(R.color.red_couples_topbar);
		View topLeft = View.inflate(this, R.layout.topbar_left_item, null);
		View topRight = View.inflate(this, R.layout.topbar_right_item, null);

		RelativeLayout btn_item = (RelativeLayout) topLeft
				.findViewById(R.id.topbar_left_item);
		TextView textView = (TextView) topLeft
				.findViewById(R.id.topbar_item_text);
		// The left item's label is "add" followed by the field name; an unknown theme leaves the
		// layout's text.
		switch (editTheme) {
		case 20:
			textView.setText(this.getString(R.string.add)
					+ this.getString(R.string.couple_name));
			break;
		case 21:
			textView.setText(this.getString(R.string.add)
					+ this.getString(R.string.couple_signature));
			break;
		case 22:
			textView.setText(this.getString(R.string.add)
					+ this.getString(R.string.loverinfo_desc));
			break;
		}

		btn_item.setOnClickListener(new HideKeyboardClickListener(this));
		topbar.setLeftVisible(true);
		topbar.setLeftView(topLeft);

		RelativeLayout btn_right_item = (RelativeLayout) topRight
				.findViewById(R.id.topbar_right_item);
		ImageView imgView = (ImageView) topRight
				.findViewById(R.id.topbar_item_img);
		imgView.setImageResource(R.drawable.icon_ok);
		btn_right_item.setOnClickListener(new SaveFieldClickListener(this));
		btn_right_item.setVisibility(View.VISIBLE);
		topbar.setRightView(topRight);
		topbar.setRightVisible(true);

		timer = new Timer();
		// Requests the soft keyboard for inputEdit 500 ms later, from the Timer's background
		// thread rather than the UI thread.
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				InputMethodManager inputMgr = (InputMethodManager) inputEdit
						.getContext().getSystemService(
								Context.INPUT_METHOD_SERVICE);
				inputMgr.showSoftInput(inputEdit, 0);
			}
		}, 500);
	}

	@Override
	public void onDestroy() {
		// Cancelling discards the keyboard task if it has not run yet, so it cannot fire after the
		// screen is gone.
		if (timer != null) {
			timer.cancel();
		}
		super.onDestroy();
	}

	// Hides the keyboard through the focused view's window; with no focused view it is left alone.
	private void hideKeyboard() {
		// getCurrentFocus is null when no view has focus, which is why the hide call is guarded.
		View focus = getCurrentFocus();
		if (focus != null) {
			((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	@Override
	public final void onRequestStart(ProtocolHandlerBase protocol) {
		super.onRequestStart(protocol);
		try {
			showProgressById(null, R.string.tx_protocol_title_loading);
		} catch (Exception ex) {
			Logger.getLogger(TAG).error(ex.getMessage(), ex);
		}
	}

	/**
	 * Only state-11 responses are handled. On success each theme returns the trimmed text under
	 * "newinfo" with its own result code and hides the keyboard before finishing; an unknown theme
	 * leaves the screen open.
	 */
	@Override
	public final void onResponse(ProtocolHandlerBase protocol) {
		super.onResponse(protocol);
		dismissProgress();
		if (!protocol.isRequestOk()) {
			ToastUtil.show(CoupleIntroEditModifyActivity.this,
					R.string.tx_protocol_error);
		} else {
			if (protocol.getState() == 11) {
				if (protocol.isResultOk()) {
					switch (editTheme) {
					case 20:
						Intent intent1 = new Intent();
						intent1.putExtra("newinfo", inputEdit.getText()
								.toString().trim());
						setResult(111, intent1);
						hideKeyboard();
						finish();
						break;
					case 21:
						Intent intent2 = new Intent();
						intent2.putExtra("newinfo", inputEdit.getText()
								.toString().trim());
						setResult(112, intent2);
						hideKeyboard();
						finish();
						break;
					case 22:
						Intent intent3 = new Intent();
						intent3.putExtra("newinfo",  inputEdit.getText()
								.toString().trim());
						setResult(113, intent3);
						hideKeyboard();
						finish();
						break;
					}
				} else {
					ToastUtil.show(getApplicationContext(),
							protocol.getResultMessage());
					// Only the field being edited goes back to its old value.
					if (editTheme == 20) {
						couple.setFirstName(originalValue);
					} else if (editTheme == 21) {
						couple.setSecondName(originalValue);
					} else if (editTheme == 22) {
						couple.setIntro(originalValue);
					}
				}
			}
		}
	}
}
