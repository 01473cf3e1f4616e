/*
 * Edits one text field of a card. The intent supplies the starting text, a length cap, a project
 * id and a title, and the project id selects the input type and the example hint. The topbar
 * buttons, the text watcher and a delayed keyboard task are handled by separate classes that
 * receive this activity. When a save request succeeds, the new text is returned under "new_result"
 * with the project id as the result code, and the screen closes.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.base.util.KeyboardUtil;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.data.model.Card;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.common.view.ZhimaTopbar;

import java.util.Timer;

public class ZmCardDataEditActivity extends BaseActivity {

	static Card cardModel;
	TextView countText;
	EditText inputText;
	/**
	 * Returned under "new_result" after a successful save.
	 */
	String newResult;

	private TextView exampleLabel;
	private TextView exampleText;
	private LinearLayout hintLayout;
	private String initialText;
	/**
	 * Serves both as the LengthFilter cap and as the base of the remaining-character count.
	 */
	int maxLength;
	private String projectName;
	int projectId;
	private Timer showInputTimer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zm_card_data_edit_activity);

		Intent intent = getIntent();
		// Must not be null, because its length seeds the counter and the cursor position.
		initialText = intent.getStringExtra("string_data");
		// Both the length cap and the project id default to 10 when the extras are missing.
		maxLength = intent.getIntExtra("max_length", 10);
		projectId = intent.getIntExtra("project_id", 10);
		projectName = intent.getStringExtra("project_name");

		ZhimaTopbar topbar = getTopbar();
		topbar.setBackgroundResource(R.color.zmcard_topbar_bg);
		// 左侧
		View contentView = View.inflate(this, R.layout.topbar_left_back, null);

		View leftView = contentView.findViewById(R.id.layout_titlebar_leftButton);
		TextView title = (TextView) contentView
				.findViewById(R.id.txt_topbar_title);
		title.setText(projectName);
		// The back area and the done button use separate listener classes, each given this
		// activity.
		leftView.setOnClickListener(new ZmCardDataEditSaveClickListener(this));
		topbar.setLeftVisible(true);
		topbar.setLeftView(contentView);
		// 右侧
		contentView = View.inflate(this, R.layout.topbar_right_buttons, null);
		RelativeLayout cLayout = (RelativeLayout) contentView
				.findViewById(R.id.layout_topbar_rightButton1);
		ImageView imgComplete = (ImageView) contentView
				.findViewById(R.id.img_topbar_rightButton1);
		imgComplete.setImageResource(R.drawable.topbar_done_icon);
		cLayout.setOnClickListener(new ZmCardDataEditConfirmClickListener(this));
		cLayout.setVisibility(View.VISIBLE);
		topbar.setRightView(contentView);
		topbar.setRightVisible(true);

		inputText = (EditText) findViewById(R.id.edt_perfect_card_modify);
		countText = (TextView) findViewById(R.id.txt_prompt_modify_data_card);
		hintLayout = (LinearLayout) findViewById(R.id.layout_perfect_modify_data_hintMsg);
		exampleLabel = (TextView) findViewById(R.id.txt_perfect_modify_data_example);
		exampleText = (TextView) findViewById(R.id.txt_perfect_modify_data_hintMsg);

		// The project id picks the input type and hints. Ids 102, 103, 106, 107 and 108 hide the
		// remaining-character count.
		switch (projectId) {
		case 102:
			inputText.setInputType(InputType.TYPE_CLASS_PHONE);
			countText.setVisibility(View.GONE);
			break;

		case 103:
			exampleLabel.setVisibility(View.VISIBLE);
			exampleText.setVisibility(View.VISIBLE);
			exampleLabel.setText("例如 : ");
			exampleText.setText("sampleuser@mail.example");
			countText.setVisibility(View.GONE);
			break;

		case 104:
			inputText.setInputType(InputType.TYPE_CLASS_NUMBER);
			break;

		case 105:
			exampleText.setVisibility(View.VISIBLE);
			exampleText.setText("6~20位数字、字母或下划线");
			break;

		case 106:
			exampleLabel.setVisibility(View.VISIBLE);
			exampleText.setVisibility(View.VISIBLE);
			exampleLabel.setText("例如 : ");
			exampleText.setText("http://weibo.com/sampleuser");
			countText.setVisibility(View.GONE);
			break;

		case 107:
			exampleLabel.setVisibility(View.VISIBLE);
			exampleText.setVisibility(View.VISIBLE);
			exampleLabel.setText("例如 : ");
			exampleText.setText("http://www.renren.com/123456");
			countText.setVisibility(View.GONE);
			break;

		case 108:
			exampleLabel.setVisibility(View.VISIBLE);
			exampleText.setVisibility(View.VISIBLE);
			exampleLabel.setText("例如 : ");
			exampleText.setText("http://t.qq.com/sampleuser");
			countText.setVisibility(View.GONE);
			break;

		default:
			break;
		}

		inputText.setText(initialText);
		inputText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
				maxLength) });
		// Shows the characters left; for example, maxLength 20 with "hello" shows 15.
		countText.setText(new StringBuilder().append(
				maxLength - initialText.length()).toString());
		// Puts the cursor after the existing text.
		inputText.setSelection(initialText.length());
		inputText.addTextChangedListener(new ZmCardDataEditTextWatcher(this));
		// The keyboard task runs after 500 ms on the timer's thread. The timer is kept so
		// onDestroy can cancel it if the screen closes first.
		Timer timer = new Timer();
		showInputTimer = timer;
		timer.schedule(new ZmCardDataEditShowInputTask(this), 500L);
	}

	@Override
	public final void onRequestStart(ProtocolHandlerBase request) {
		super.onRequestStart(request);
		showProgress("", "正在保存...");
	}

	/**
	 * Only a successful result returns data and finishes. Project ids 100 to 110 become the result
	 * code, and any other id finishes without setting a result. A failure keeps the screen open
	 * with a toast.
	 */
	@Override
	public final void onResponse(ProtocolHandlerBase response) {
		super.onResponse(response);
		if (response.isRequestOk()) {
			if (response.isResultOk()) {
				ToastUtil.showToast(this, R.string.save_succeeded);
				Intent data = new Intent();
				data.putExtra("new_result", newResult);
				switch (projectId) {
				case 100:
					setResult(100, data);
					break;

				case 101:
					setResult(101, data);
					break;

				case 102:
					setResult(102, data);
					break;

				case 103:
					setResult(103, data);
					break;

				case 104:
					setResult(104, data);
					break;

				case 105:
					setResult(105, data);
					break;

				case 106:
					setResult(106, data);
					break;

				case 107:
					setResult(107, data);
					break;

				case 108:
					setResult(108, data);
					break;

				case 109:
					setResult(109, data);
					break;

				case 110:
					setResult(110, data);
					break;

				default:
					break;
				}
				finish();
			} else {
				ToastUtil.showToast(this, R.string.save_failed);
			}
		} else {
			ToastUtil.showToast(this, R.string.request_failed);
		}
		dismissProgress();
	}

	/**
	 * Hides the keyboard before the screen stops, and onDestroy hides it again.
	 */
	@Override
	public void onStop() {
		KeyboardUtil.hideKeyboard(this);
		super.onStop();
	}

	@Override
	public void onDestroy() {
		if (showInputTimer != null) {
			showInputTimer.cancel();
		}
		KeyboardUtil.hideKeyboard(this);
		super.onDestroy();
	}
}
