/*
 * Routes clicks from the buttons that LoginMainActivity.onCreate wires to one instance, choosing
 * an activity method by view id. Any other id is ignored.
 */
package com.elnenia.ui.login.activity;

import android.view.View;

import com.elnenia.R;

final class LoginClickListener implements View.OnClickListener {

	final LoginMainActivity activity;

	LoginClickListener(LoginMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_login_back:
			activity.back();
			break;
		case R.id.btn_login:
			activity.login();
			break;
		case R.id.btn_login_register:
			// Reads the panel fields straight from the activity, which keeps them package-visible
			// for this purpose.
			activity.showPanel(activity.registerPanel);
			break;
		case R.id.btn_login_forget_password:
			activity.showPanel(activity.resetPanel);
			break;
		case R.id.login_phoneReg_authcode_sendAgain:
			activity.sendRegisterCode();
			break;
		case R.id.btn_phoneRegister_nextStep:
			activity.register();
			break;
		case R.id.btn_findPwd_sendCode:
			activity.sendResetCode();
			break;
		case R.id.btn_findPwd_submit:
			activity.resetPassword();
			break;
		default:
			break;
		}
	}
}
