/*
 * Provides a text editor that uses the couple top bar. Its character limit comes from the "length"
 * extra (10 by default), and the field is prefilled from the "info" extra. CoupleCounterWatcher
 * keeps the remaining-count label current as the user types. Cancel and save go to
 * CoupleCloseClickListener and CoupleSaveClickListener. A Timer runs CoupleKeyboardHideTask once
 * after 500 ms and is cancelled in onDestroy.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.ZhimaTopbar;

import java.util.Timer;

public class PerfectModifyCoupleActivity extends BaseActivity {

	int maxLength = 10;
	int theme = -1;
	EditText inputText;
	TextView countText;
	private Intent intent;
	private Timer timer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pet_modify_nickname);
		intent = getIntent();
		maxLength = intent.getIntExtra("length", 10);
		theme = intent.getIntExtra("theme", -1);

		ZhimaTopbar topbar = getTopbar();
		topbar.setBackgroundResource(R.drawable.ak_topbar_couple_bg);
		View clickViewLeft = View.inflate(this, R.layout.topbar_back_left_btn, null);
		View clickViewRight = View.inflate(this, R.layout.topbar_content_right_btn, null);
		RelativeLayout cancelLayout = (RelativeLayout) clickViewLeft.findViewById(R.id.content_topbar_content_btn_back);
		TextView cancelText = (TextView) clickViewLeft.findViewById(R.id.content_topbar_content_btn_back_textView);
		cancelText.setText(R.string.btn_cancel);
		cancelLayout.setOnClickListener(new CoupleCloseClickListener(this));
		topbar.setLeftVisible(true);
		topbar.setLeftView(clickViewLeft);
		RelativeLayout okLayout = (RelativeLayout) clickViewRight.findViewById(R.id.content_topbar_content_btn_right);
		ImageView okImage = (ImageView) clickViewRight.findViewById(R.id.content_topbar_content_btn_back_right_imageView);
		okImage.setImageResource(R.drawable.ok_btn);
		okLayout.setOnClickListener(new CoupleSaveClickListener(this));
		okLayout.setVisibility(View.VISIBLE);
		topbar.setRightView(clickViewRight);
		topbar.setRightVisible(true);
		inputText = (EditText) findViewById(R.id.perfect_data_pet_modify_nickname_edit);
		countText = (TextView) findViewById(R.id.perfect_data_pet_modify_nickname_count_tip);
		// The caller must supply "info", because its length is read directly here and again below;
		// a missing extra gives null, and length() then throws.
		inputText.setText(intent.getStringExtra("info"));
		inputText.setSelection(intent.getStringExtra("info").length());
		countText.setText(String.format(getString(R.string.name_modify_count_tip), maxLength
				- inputText.getText().toString().length()));
		// The label ends up as a plain number. For example, length 10 and an "info" of 3
		// characters show "7".
		countText.setText(maxLength - intent.getStringExtra("info").length() + "");
		// The filter is added after the initial setText, so it limits only later edits; the
		// prefilled text is not cut to maxLength.
		inputText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
		inputText.addTextChangedListener(new CoupleCounterWatcher(this));
		timer = new Timer();
		// The task is scheduled once for 500 ms later on the Timer thread; cancelling the Timer in
		// onDestroy stops it if it has not yet run.
		timer.schedule(new CoupleKeyboardHideTask(this), 500);
	}

	@Override
	public void onDestroy() {
		if (timer != null) {
			timer.cancel();
		}
		super.onDestroy();
	}

}
