/*
 * Edits one text item of an organization profile, selected by project_id; the initial text,
 * maximum length and title come from the intent. The id sets the input type and decides which
 * example hint and character counter are shown. A TextWatcher keeps the counter current, and a
 * timer task brings up the keyboard after half a second. The save button has its own listener;
 * onRequestStart shows a progress dialog, and on success onResponse returns resultText under
 * "new_result" with a result code equal to the project id, then finishes.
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
import com.elnenia.data.model.ZmOrganization;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.common.view.ZhimaTopbar;

import java.util.Timer;

/** 
* 功能：修改简拉信息
*/

public class ReputationDataEditActivity extends BaseActivity {

	/* 界面资源模块 */
	EditText inputField;// 输入框

	/**
	 * Shows remaining characters, maxLength minus the current length; it is hidden for the phone,
	 * URL, mailbox and domain items.
	 */
	TextView counterView;// 输入框数字计数

	// 说明
	private LinearLayout hintRow;
	private TextView exampleLabel;
	private TextView exampleValue;

	/**
	 * Value returned to the caller under "new_result" after a successful save.
	 */
	String resultText;
	
	static ZmOrganization reputationData;
	
	
	private String projectName = "";
	private String initialText;
	int maxLength;
	int projectId;
	private Timer showInputTimer;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_reputation_data_edit);
		/* 获取简拉项目信息 */
		Intent intent = getIntent();
		initialText = intent.getStringExtra("string_data");
		// Both the length and the id fall back to 10 when their extra is missing.
		maxLength = intent.getIntExtra("max_length", 10);
		projectId = intent.getIntExtra("project_id", 10);
		projectName = intent.getStringExtra("project_name");

		/* 初始化标题栏 */
		ZhimaTopbar topbar = this.getTopbar();

		topbar.setBackgroundResource(R.color.people_topbar);

		/* 标题栏关闭按钮模块 */
		// 初始化
		View leftView = View.inflate(this, R.layout.topbar_left_image, null);
		View closeLayout = leftView.findViewById(R.id.topbar_left_layout);

		TextView title = (TextView) leftView.findViewById(R.id.text_title);
		title.setText(projectName);

		// 注册点击事件
		closeLayout.setOnClickListener(new ReputationDataEditCloseClickListener(this));

		// 设置标题栏左侧按钮View
		topbar.setLeftVisible(true);
		topbar.setLeftView(leftView);

		/* 标题栏保存按钮模块 */
		// 初始化
		View rightView = View.inflate(this, R.layout.topbar_right_image, null);

		RelativeLayout saveLayout = (RelativeLayout) rightView.findViewById(R.id.topbar_image_layout);

		ImageView saveBtn = (ImageView) rightView.findViewById(R.id.topbar_image);
		saveBtn.setImageResource(R.drawable.nav_ic_save_default);

		// 注册点击事件
		saveLayout.setOnClickListener(new ReputationDataSaveClickListener(this));
		saveLayout.setVisibility(View.VISIBLE);

		// 设置标题栏右侧按钮View
		topbar.setRightView(rightView);
		topbar.setRightVisible(true);

		/* 初始化界面资源 */
		inputField = (EditText) findViewById(R.id.edit_reputation_edit);
		counterView = (TextView) findViewById(R.id.text_reputation_edit_counter);

		hintRow = (LinearLayout) findViewById(R.id.reputation_edit_example);
		exampleLabel = (TextView) findViewById(R.id.text_reputation_edit_example_label);
		exampleValue = (TextView) findViewById(R.id.text_reputation_edit_example_value);

		// 输入窗口类型设置
		// 手机号
		switch (projectId) {
		case 102:
			inputField.setInputType(InputType.TYPE_CLASS_PHONE);
			counterView.setVisibility(View.GONE);
			break;
		// 别名
		case 107:
			// 提醒说明
			exampleValue.setVisibility(View.VISIBLE);
			// The alias item only shows the rule text; the counter stays visible and the example
			// label stays hidden.
			exampleValue.setText("6~20位数字、字母或下划线");
			
			break;
		// 腾讯微博
		case 108:
			exampleLabel.setVisibility(View.VISIBLE);
			exampleValue.setVisibility(View.VISIBLE);
			exampleLabel.setText("例如 : ");
			exampleValue.setText("http://t.qq.com/sampleaccount");
			counterView.setVisibility(View.GONE);
			break;
		// 微博
		case 106:
			exampleLabel.setVisibility(View.VISIBLE);
			exampleValue.setVisibility(View.VISIBLE);
			exampleLabel.setText("例如 : ");
			exampleValue.setText("http://weibo.com/sampleaccount");
			counterView.setVisibility(View.GONE);
			break;
		// 邮箱
		case 105:
			exampleLabel.setVisibility(View.VISIBLE);
			exampleValue.setVisibility(View.VISIBLE);
			exampleLabel.setText("例如 : ");
			exampleValue.setText("contact@sample.example");
			//将计数隐藏
			counterView.setVisibility(View.GONE);
			break;
		// 域名
		case 103:
			exampleLabel.setVisibility(View.VISIBLE);
			exampleValue.setVisibility(View.VISIBLE);
			exampleLabel.setText("例如 : ");
			exampleValue.setText("http://www.sample.example");
			counterView.setVisibility(View.GONE);
			break;
		default:
			break;
		}

		//填入原来显示的文本
		inputField.setText(initialText);
		//设置最大长度并更新计数
		inputField.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
				maxLength) });
		// Initial counter; for example maxLength 20 with initialText "abc" shows 17.
		counterView.setText(new StringBuilder(String.valueOf(
				maxLength - initialText.length())).toString());
		//将光标移到文本最后
		inputField.setSelection(initialText.length());

		//设置TextWatcher
		inputField.addTextChangedListener(new ReputationDataCounterWatcher(this));

		//延迟显示键盘
		showInputTimer = new Timer();
		// The keyboard task runs after 500 ms on the Timer's background thread, and onDestroy
		// cancels the timer.
		showInputTimer.schedule(new ReputationDataEditShowInputTask(this), 500L);
	}



	@Override
	public final void onRequestStart(ProtocolHandlerBase protocol) {
		super.onRequestStart(protocol);
		// The progress dialog is closed at the end of onResponse on every branch.
		showProgress("", "正在保存...");
	}

	@Override
	public final void onResponse(ProtocolHandlerBase protocol) {
		super.onResponse(protocol);
		if (protocol.isRequestOk()) {
			// 判断上传是否成功
			if (protocol.isResultOk()) {
				// 弹出保存成功
				ToastUtil.show(this,
						R.string.reputation_data_save_successfully);
				//给出回值
				Intent data = new Intent();
				data.putExtra("new_result", resultText);
				// The result code equals projectId for 100 to 109; any other id sets no result, so
				// the caller gets the default cancelled result.
				switch(projectId){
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
					default:
						break;
					}
				
				// 返回
				finish();

			} else {
				// 弹出保存失败
				ToastUtil.show(this,
						R.string.reputation_data_save_fail);
			}
		} else {
			ToastUtil.show(this,
					R.string.zzz_network_error);
		}
		dismissProgress();
	}

	@Override
	public void onStop() {
		// 强制收起键盘
		KeyboardUtil.hideKeyboard(this);
		super.onStop();
	}

	@Override
	public void onDestroy() {
		// Cancelling drops the pending keyboard task if the activity is destroyed within the first
		// 500 ms.
		if (showInputTimer != null) {
			showInputTimer.cancel();
		}
		// 强制收起键盘
		KeyboardUtil.hideKeyboard(this);
		super.onDestroy();
	}

}
