/*
 * Provides the text editor that PerfectDataPetActivity opens for a pet's name (length and theme
 * 10) and description (length and theme 14). It prefills the field from the "info" extra, limits
 * input to maxLength characters, and shows the number left through PetCounterWatcher. Cancel and
 * save go to PetCloseClickListener and PetSaveClickListener. A Timer runs PetKeyboardHideTask once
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

public class PerfectModifyPetActivity extends BaseActivity {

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
		// This is 10 or 14 when the screen is opened from PerfectDataPetActivity, and -1 when the
		// extra is absent.
		theme = intent.getIntExtra("theme", -1);

		ZhimaTopbar topbar = getTopbar();
		topbar.setBackgroundResource(R.drawable.ak_topbar_animal_bg);
		View clickViewLeft = View.inflate(this, R.layout.topbar_back_left_btn, null);
		View clickViewRight = View.inflate(this, R.layout.topbar_content_right_btn, null);
		RelativeLayout cancelLayout = (RelativeLayout) clickViewLeft.findViewById(R.id.content_topbar_content_btn_back);
		TextView cancelText = (TextView) clickViewLeft.findViewById(R.id.content_topbar_content_btn_back_textView);
		cancelText.setText(R.string.btn_cancel);
		cancelLayout.setOnClickListener(new PetCloseClickListener(this));
		topbar.setLeftVisible(true);
		topbar.setLeftView(clickViewLeft);
		RelativeLayout okLayout = (RelativeLayout) clickViewRight.findViewById(R.id.content_topbar_content_btn_right);
		ImageView okImage = (ImageView) clickViewRight.findViewById(R.id.content_topbar_content_btn_back_right_imageView);
		okImage.setImageResource(R.drawable.ok_btn);
		okLayout.setOnClickListener(new PetSaveClickListener(this));
		okLayout.setVisibility(View.VISIBLE);
		topbar.setRightView(clickViewRight);
		topbar.setRightVisible(true);
		inputText = (EditText) findViewById(R.id.perfect_data_pet_modify_nickname_edit);
		countText = (TextView) findViewById(R.id.perfect_data_pet_modify_nickname_count_tip);
		inputText.setText(intent.getStringExtra("info"));
		// Example: with length 14 and "info" set to "good dog" (8 characters), the counter starts
		// at "6".
		countText.setText(maxLength - inputText.getText().toString().length() + "");
		// The length of "info" is read directly, so the caller must always pass that extra.
		inputText.setSelection(intent.getStringExtra("info").length());
		// The filter is added after the initial setText, so it limits only later edits and leaves
		// the prefilled text as it was.
		inputText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
		inputText.addTextChangedListener(new PetCounterWatcher(this));
		timer = new Timer();
		// The task runs once after 500 ms on the Timer thread; onDestroy cancels the Timer so that
		// a pending run does not happen.
		timer.schedule(new PetKeyboardHideTask(this), 500);
	}

	@Override
	public void onDestroy() {
		if (timer != null) {
			timer.cancel();
		}
		super.onDestroy();
	}

}
