/*
 * Signature editor. onCreate binds the text box and the remaining-count label and puts cancel and
 * save listeners on the top bar. It then attaches a watcher to the text box, writes the first
 * count, and posts message 0 to the handler after 300 ms.
 */
package com.elnenia.ui.usercenter.data.profile.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.ZhimaTopbar;

/**
 * 编辑个性签名：最多140个字，保存时把内容以"content"返回
 */
public class ProfileEditSignatureActivity extends BaseActivity {

	/**
	 * 签名输入框
	 */
	EditText signatureEdit;

	/**
	 * 剩余字数
	 */
	TextView countView;

	/**
	 * 显示键盘的Handler
	 */
	private SignatureHandler handler = new SignatureHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_profile_edit_signature);
		signatureEdit = (EditText) findViewById(R.id.signature_edit);
		countView = (TextView) findViewById(R.id.signature_count);

		ZhimaTopbar topbar = getTopbar();
		LinearLayout left = (LinearLayout) View.inflate(this,
				R.layout.left_topbar_cancel_btn, null);
		RelativeLayout right = (RelativeLayout) View.inflate(this,
				R.layout.edit_send_rightview, null);
		topbar.setLeftView(left);
		topbar.setRightView(right);
		// Cancel goes on the left layout's rl_lefttopView, and save goes on the whole right view.
		topbar.findViewById(R.id.rl_lefttopView).setOnClickListener(
				new CancelClickListener(this));
		right.setOnClickListener(new SaveClickListener(this));
		((TextView) topbar.findViewById(R.id.tv_ztopbar_middle_title))
				.setText(R.string.signature_title);

		// 计数
		signatureEdit.addTextChangedListener(new SignatureCounterWatcher(this));
		// The first count is written here because the watcher only reacts to later edits. With 5
		// characters already present, it reads 135.
		countView.setText(String.format("还可以输入%s个字", 140 - signatureEdit.getText().length()));
		// 界面显示之后弹出键盘
		handler.sendEmptyMessageDelayed(0, 300);
	}

}
