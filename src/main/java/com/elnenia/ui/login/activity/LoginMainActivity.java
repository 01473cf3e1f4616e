/*
 * Runs login, phone registration and password reset on one screen by showing one of three panels
 * at a time. Each button validates its inputs locally, shows a toast and stops on empty fields,
 * and otherwise calls UserService with this activity as callback. onResponse then branches on the
 * protocol's state code. Registration is two round trips: the password typed at register time is
 * parked in pendingPassword until the register response arrives, and then it is sent through
 * changePassword.
 */
package com.elnenia.ui.login.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.base.exception.NetworkToast;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.data.cache.AccountManager;
import com.elnenia.data.cache.UserService;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.usercenter.mycard.MyCodeActivity;

/**
 * 登录、手机号注册、找回密码。三个面板在同一界面中切换：
 * 登录 UserService.login（67）；注册先发验证码 sendCode（71），再 register（68，成功即登录），
 * 然后用新密码 changePassword（78）；找回密码先 requestReset（74）发验证码，再 resetPassword（76）。
 * 登录或注册成功后 RESULT_OK 返回调用方。
 */
public class LoginMainActivity extends BaseActivity {

	/** 登录方式：手动登录（自动登录为 "auto"） */
	static final String RUN_TIME = "manual";

	/**
	 * Package-visible so LoginClickListener can pass them to showPanel.
	 */
	View loginPanel;
	View registerPanel;
	View resetPanel;

	EditText usernameEdit;
	EditText passwordEdit;

	EditText registerPhoneEdit;
	EditText registerCodeEdit;
	EditText registerPasswordEdit;
	EditText registerConfirmEdit;

	EditText resetPhoneEdit;
	EditText resetCodeEdit;
	EditText resetPasswordEdit;

	private TextView titleText;

	/** 注册成功后要设置的密码 */
	private String pendingPassword;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login_main);

		titleText = (TextView) findViewById(R.id.txt_login_title);
		loginPanel = findViewById(R.id.layout_login);
		registerPanel = findViewById(R.id.layout_login_register);
		resetPanel = findViewById(R.id.layout_login_reset);

		usernameEdit = (EditText) findViewById(R.id.edt_login_username);
		passwordEdit = (EditText) findViewById(R.id.edt_login_password);
		registerPhoneEdit = (EditText) findViewById(R.id.edt_phoneRegister_phoneNum);
		registerCodeEdit = (EditText) findViewById(R.id.edt_phoneResgiter_authcode);
		registerPasswordEdit = (EditText) findViewById(R.id.edt_phoneRegister_password);
		registerConfirmEdit = (EditText) findViewById(R.id.edt_phoneRegister_confirmPassword);
		resetPhoneEdit = (EditText) findViewById(R.id.edt_findPwd_phone);
		resetCodeEdit = (EditText) findViewById(R.id.edt_findPwd_authcode);
		resetPasswordEdit = (EditText) findViewById(R.id.edt_findPwd_password);

		// A single listener serves all eight buttons and dispatches on view id.
		View.OnClickListener listener = new LoginClickListener(this);
		findViewById(R.id.btn_login_back).setOnClickListener(listener);
		findViewById(R.id.btn_login).setOnClickListener(listener);
		findViewById(R.id.btn_login_register).setOnClickListener(listener);
		findViewById(R.id.btn_login_forget_password).setOnClickListener(listener);
		findViewById(R.id.login_phoneReg_authcode_sendAgain).setOnClickListener(listener);
		findViewById(R.id.btn_phoneRegister_nextStep).setOnClickListener(listener);
		findViewById(R.id.btn_findPwd_sendCode).setOnClickListener(listener);
		findViewById(R.id.btn_findPwd_submit).setOnClickListener(listener);

		// The screen always opens on the login panel, whatever layout visibility the panels start
		// with.
		showPanel(loginPanel);
	}

	/**
	 * 只显示一个面板，标题随之改变
	 */
	final void showPanel(View panel) {
		// Panels are matched by reference, so exactly one of the three is shown when one of them
		// is passed.
		loginPanel.setVisibility(panel == loginPanel ? View.VISIBLE : View.GONE);
		registerPanel.setVisibility(panel == registerPanel ? View.VISIBLE : View.GONE);
		resetPanel.setVisibility(panel == resetPanel ? View.VISIBLE : View.GONE);
		if (panel == registerPanel) {
			titleText.setText(R.string.login_title_register);
		} else if (panel == resetPanel) {
			titleText.setText(R.string.login_title_reset);
		} else {
			titleText.setText(R.string.login_title);
		}
	}

	/**
	 * 注册或找回密码面板返回登录面板，登录面板关闭界面
	 */
	final void back() {
		// The login panel being visible is how the screen tells that it is at its first step.
		if (loginPanel.getVisibility() == View.VISIBLE) {
			finish();
		} else {
			showPanel(loginPanel);
		}
	}

	@Override
	public void onBackPressed() {
		// Routed through back() so the system back key steps from register or reset to login
		// before it closes the screen.
		back();
	}

	final void login() {
		// The username is trimmed but the password is not, so leading or trailing spaces count as
		// part of the password.
		String user = usernameEdit.getText().toString().trim();
		String password = passwordEdit.getText().toString();
		if (TextUtils.isEmpty(user) || TextUtils.isEmpty(password)) {
			ToastUtil.show(this, R.string.login_input_empty);
			return;
		}
		UserService.getInstance(this).login(user, password, RUN_TIME, this);
	}

	final void sendRegisterCode() {
		String phone = registerPhoneEdit.getText().toString().trim();
		if (TextUtils.isEmpty(phone)) {
			ToastUtil.show(this, R.string.login_phone_empty);
			return;
		}
		UserService.getInstance(this).sendCode(phone, this);
	}

	final void register() {
		String phone = registerPhoneEdit.getText().toString().trim();
		String code = registerCodeEdit.getText().toString().trim();
		String password = registerPasswordEdit.getText().toString();
		if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code) || TextUtils.isEmpty(password)) {
			ToastUtil.show(this, R.string.login_input_empty);
			return;
		}
		// The confirmation is compared untrimmed, exactly as typed.
		if (!password.equals(registerConfirmEdit.getText().toString())) {
			ToastUtil.show(this, R.string.login_password_mismatch);
			return;
		}
		// Kept until the register response (68) can use it, and cleared once the password is set
		// (78).
		pendingPassword = password;
		UserService.getInstance(this).register(phone, code, RUN_TIME, this);
	}

	final void sendResetCode() {
		String phone = resetPhoneEdit.getText().toString().trim();
		if (TextUtils.isEmpty(phone)) {
			ToastUtil.show(this, R.string.login_phone_empty);
			return;
		}
		UserService.getInstance(this).requestReset(phone, this);
	}

	final void resetPassword() {
		String phone = resetPhoneEdit.getText().toString().trim();
		String code = resetCodeEdit.getText().toString().trim();
		String password = resetPasswordEdit.getText().toString();
		if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code) || TextUtils.isEmpty(password)) {
			ToastUtil.show(this, R.string.login_input_empty);
			return;
		}
		UserService.getInstance(this).resetPassword(phone, password, code, this);
	}

	@Override
	public void onRequestStart(ProtocolHandlerBase protocol) {
		// Every request started here shows the same progress text.
		showProgressById(null, R.string.login_doing);
	}

	@Override
	public void onResponse(ProtocolHandlerBase protocol) {
		dismissProgress();
		// A transport failure gets a network check toast; a server-side failure shows the server's
		// message; only a successful result reaches the state switch.
		if (!protocol.isRequestOk()) {
			NetworkToast.checkNetworkAndToast(getApplicationContext());
			return;
		}
		if (!protocol.isResultOk()) {
			ToastUtil.show(this, protocol.getResultMessage());
			return;
		}
		switch (protocol.getState()) {
		case 67:// 登录
			ToastUtil.show(this, R.string.login_success);
			// Raises MyCodeActivity's static reloadPending flag before finishing.
			MyCodeActivity.reloadPending = true;
			setResult(RESULT_OK);
			finish();
			break;
		case 71:// 注册验证码
		case 74:// 找回密码验证码
			ToastUtil.show(this, R.string.login_code_sent);
			break;
		case 68:// 注册成功即已登录，再设置密码
			// Uses the access token stored by the register call, because registering also logs the
			// user in.
			UserService.getInstance(this).changePassword(AccountManager.getInstance(this).getAccessToken(),
					pendingPassword, "", this);
			break;
		case 78:// 密码已设置
			pendingPassword = null;
			ToastUtil.show(this, R.string.login_register_success);
			MyCodeActivity.reloadPending = true;
			setResult(RESULT_OK);
			finish();
			break;
		case 76:// 密码已重置，回到登录
			// Prefills the login form with the reset phone number and clears the old password, so
			// the user only types the new one.
			usernameEdit.setText(resetPhoneEdit.getText().toString().trim());
			passwordEdit.setText("");
			ToastUtil.show(this, R.string.login_reset_success);
			showPanel(loginPanel);
			break;
		default:
			break;
		}
	}
}
