/*
 * Provides a single-line text editor with a character limit taken from the "length" extra (10 by
 * default). It prefills the field from "primaryinfo" and shows how many characters are left while
 * the user types, using PerfectModifyCaryWordCounter. Cancel and OK are wired to listener classes
 * that are given this activity. A Timer runs CaryKeyboardHideTask once after 500 ms, and onDestroy
 * cancels the Timer.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.ZhimaTopbar;

import java.util.Timer;

/**
 * 名言
 * 
 */
public class PerfectModifyCaryActivity extends BaseActivity {

	/* 字数最大设置值 */
	int maxLength = 10;

	/* 标识点进------界面 */
	int theme;

	/* 输入框 */
	EditText inputText;

	/* 显示可输入字数 */
	TextView countText;

	private Timer timer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pet_modify_nickname);
		Intent intent = getIntent();
		maxLength = intent.getIntExtra("length", 10);
		String info = intent.getStringExtra("primaryinfo");
		theme = intent.getIntExtra("theme", -1);
		countText = (TextView) findViewById(R.id.perfect_data_pet_modify_nickname_count_tip);
		inputText = (EditText) findViewById(R.id.perfect_data_pet_modify_nickname_edit);
		// The filter is installed before setText, so a longer "primaryinfo" is cut to maxLength.
		// As a result the remaining count never starts below zero.
		inputText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
		inputText.addTextChangedListener(new PerfectModifyCaryWordCounter(this));
		// A null or empty "primaryinfo" leaves the field blank, and the count then starts at
		// maxLength.
		if (!TextUtils.isEmpty(info)) {
			inputText.setText(info);
			inputText.setSelection(inputText.getText().length());
		}
		// Example: with length 10 and a prefilled text of 4 characters, the counter starts at "6".
		countText.setText(String.valueOf(maxLength - inputText.getText().toString().length()));
		ZhimaTopbar topbar = getTopbar();
		topbar.setBackgroundResource(R.drawable.ak_topbar_user_male_bg);

		View clickViewLeft = View.inflate(this, R.layout.topbar_back_left_btn, null);
		View clickViewRight = View.inflate(this, R.layout.topbar_content_right_btn, null);

		RelativeLayout cancelLayout = (RelativeLayout) clickViewLeft.findViewById(R.id.content_topbar_content_btn_back);
		TextView cancelText = (TextView) clickViewLeft.findViewById(R.id.content_topbar_content_btn_back_textView);
		cancelText.setText(R.string.btn_cancel);
		cancelLayout.setOnClickListener(new PerfectModifyCaryCloseListener(this));
		topbar.setLeftVisible(true);
		topbar.setLeftView(clickViewLeft);

		RelativeLayout okLayout = (RelativeLayout) clickViewRight.findViewById(R.id.content_topbar_content_btn_right);
		ImageView okImage = (ImageView) clickViewRight.findViewById(R.id.content_topbar_content_btn_back_right_imageView);
		okImage.setImageResource(R.drawable.ok_btn);
		okLayout.setOnClickListener(new CaryBackClickListener(this));
		okLayout.setVisibility(View.VISIBLE);
		topbar.setRightView(clickViewRight);
		topbar.setRightVisible(true);

		timer = new Timer();
		// The task runs once, after 500 ms, on the Timer's own background thread rather than the
		// UI thread.
		timer.schedule(new CaryKeyboardHideTask(this), 500);

	}

	@Override
	public void onDestroy() {
		// Cancelling keeps a task that has not yet run from firing after the activity is gone; a
		// task that has already run is unaffected.
		if (timer != null) {
			timer.cancel();
		}
		super.onDestroy();
	}


}
