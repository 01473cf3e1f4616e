/*
 * Settings screen built around one shared click listener and the network callbacks
 * onRequestStart/onResponse. onResponse sorts replies by the protocol's state number: 1 brings
 * version info and may offer an update, 3 reports the download, 5 confirms feedback, and 75
 * confirms logout. The static updating flag spans every instance of the screen. startUpdate sets
 * it, and it is cleared on a failed download here or elsewhere through setUpdating when the
 * download ends. checkUpdate refuses to start while the flag is set.
 */
package com.elnenia.ui.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.base.exception.NetworkToast;
import com.elnenia.base.network.NetworkStatus;
import com.elnenia.base.prefs.PrefKey;
import com.elnenia.base.prefs.PreferenceStore;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.base.protocol.VersionProtocol;
import com.elnenia.data.cache.AccountManager;
import com.elnenia.data.cache.AppConfig;
import com.elnenia.data.cache.UpdateManager;
import com.elnenia.data.cache.UserService;
import com.elnenia.data.model.AppVersion;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.ConfirmDialog;
import com.elnenia.ui.common.view.ConfirmListener;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.image.UpdateProgressDialog;
import com.elnenia.ui.login.activity.LoginMainActivity;
import com.elnenia.ui.space.activity.WebBrowserActivity;

/**
 * 设置：新版本提示开关、检查更新（下载期间 updating 为 true，下载结束由 UpdateHandler 清除）、
 * 意见反馈、登录/退出登录、关于。
 */
public class SettingMainActivity extends BaseActivity {

	/** 反馈最多字数 */
	static final int FEEDBACK_MAX = 140;

	/** 正在下载新版本 */
	private static boolean updating = false;

	private EditText feedbackEdit;
	private TextView feedbackCountText;
	private TextView accountButton;

	public static void setUpdating(boolean isUpdating) {
		updating = isUpdating;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_main);

		CheckBox promptCheck = (CheckBox) findViewById(R.id.cb_isPrompt_update);
		// An unset preference counts as checked, so update prompts are on until the user turns
		// them off.
		promptCheck.setChecked(PreferenceStore.getBoolean(this, PrefKey.ISPROMPT_UPDATE_VERSION, true));
		promptCheck.setOnCheckedChangeListener(new PromptCheckListener(this));

		TextView versionText = (TextView) findViewById(R.id.txt_setting_about_zhima_version);
		versionText.setText(getString(R.string.setting_version, AppConfig.getInstance(this).getVersionName()));

		feedbackEdit = (EditText) findViewById(R.id.edt_setting_ideaFeedback);
		feedbackCountText = (TextView) findViewById(R.id.txt_setting_idea_textCount);
		feedbackEdit.addTextChangedListener(new FeedbackTextWatcher(this));
		// Sets the counter to match any restored text before the watcher fires for the first time.
		updateFeedbackCount();

		accountButton = (TextView) findViewById(R.id.btn_setting_account);

		View.OnClickListener listener = new SettingClickListener(this);
		findViewById(R.id.btn_setting_back).setOnClickListener(listener);
		findViewById(R.id.layout_setting_update).setOnClickListener(listener);
		findViewById(R.id.btn_setting_feedback_send).setOnClickListener(listener);
		findViewById(R.id.layout_setting_about).setOnClickListener(listener);
		accountButton.setOnClickListener(listener);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Refreshed on every resume, so returning from LoginMainActivity shows the logout label
		// without any other callback.
		updateAccountButton();
	}

	final void updateAccountButton() {
		accountButton.setText(AccountManager.getInstance(this).isLoggedIn() ? R.string.setting_logout : R.string.setting_login);
	}

	final void updateFeedbackCount() {
		// Counts the raw text, spaces included, so "  hi " shows 5/140 even though sendFeedback
		// would send "hi".
		feedbackCountText.setText(feedbackEdit.getText().length() + "/" + FEEDBACK_MAX);
	}

	final void checkUpdate() {
		// While a download is running, only a toast is shown and no new version request is sent.
		if (updating) {
			ToastUtil.show(this, R.string.setting_updating);
			return;
		}
		AppConfig.getInstance(this).requestUpdateCheck(this);
	}

	final void sendFeedback() {
		// Checks run on the trimmed text, so input made only of spaces counts as empty and the 140
		// limit applies to the trimmed length.
		String text = feedbackEdit.getText().toString().trim();
		if (TextUtils.isEmpty(text)) {
			ToastUtil.show(this, R.string.setting_feedback_empty);
			return;
		}
		if (text.length() > FEEDBACK_MAX) {
			ToastUtil.show(this, R.string.setting_feedback_too_long);
			return;
		}
		AppConfig.getInstance(this).sendFeedback(text, this);
	}

	/**
	 * 已登录则退出登录，否则打开登录
	 */
	final void loginOrLogout() {
		if (AccountManager.getInstance(this).isLoggedIn()) {
			// The logout reply arrives through onResponse as state 75, which relabels the button.
			UserService.getInstance(this).logout(this);
		} else {
			startActivity(new Intent(this, LoginMainActivity.class));
		}
	}

	final void openAbout() {
		Intent intent = new Intent(this, WebBrowserActivity.class);
		// When connected, the page is the server's about path. When offline, it is the copy
		// bundled in the app's assets.
		intent.putExtra("activity_extra", NetworkStatus.isConnected() ? AppConfig.getInstance(this).getServerUrl() + "mobile/about"
				: "file:///android_asset/about_us.html");
		intent.putExtra("activity_extra2", getString(R.string.title_about_us));
		startActivity(intent);
	}

	/**
	 * 开始下载新版本
	 */
	final void startUpdate(AppVersion version) {
		// Set before the dialog and the download start, so a second tap during setup is already
		// blocked by checkUpdate.
		setUpdating(true);
		UpdateProgressDialog dialog = new UpdateProgressDialog(this, getString(R.string.setting_downloading));
		dialog.show();
		UpdateManager.getInstance(this).startUpdate(this, dialog, version.getDownloadUrl(), this);
	}

	@Override
	public void onRequestStart(ProtocolHandlerBase protocol) {
		// State 3 requests skip the generic spinner; startUpdate already shows an
		// UpdateProgressDialog for them.
		if (protocol.getState() != 3) {
			showProgressById(null, R.string.setting_doing);
		}
	}

	@Override
	public void onResponse(ProtocolHandlerBase protocol) {
		// Called for every reply, including state 3, so any spinner from onRequestStart is always
		// closed.
		dismissProgress();
		int state = protocol.getState();
		// A state 3 reply never reaches the checks below. Success leaves updating set for
		// UpdateHandler to clear, and only failure clears it here and shows a toast.
		if (state == 3) {
			// 下载失败
			if (!protocol.isResultOk()) {
				setUpdating(false);
				ToastUtil.show(this, R.string.setting_download_failed);
			}
			return;
		}
		// A transport failure shows a network toast, while a failed result from the server shows
		// the server's own message.
		if (!protocol.isRequestOk()) {
			NetworkToast.checkNetworkAndToast(getApplicationContext());
			return;
		}
		if (!protocol.isResultOk()) {
			ToastUtil.show(this, protocol.getResultMessage());
			return;
		}
		switch (state) {
		case 1: {// 版本信息
			VersionProtocol versionProtocol = (VersionProtocol) protocol;
			final AppVersion version = versionProtocol.getResult().getLatestVersion();
			// The dialog appears when the version changed or when the server requires an update.
			// Otherwise the user is told they are already on the latest version.
			if (AppConfig.getInstance(this).isVersionChanged(version) || versionProtocol.getResult().isMustUpdate()) {
				ConfirmDialog dialog = new ConfirmDialog(this);
				dialog.setTitle(R.string.setting_new_version);
				dialog.setMessage(getString(R.string.setting_new_version_message, version.getVersionName(),
						version.getChangeLog() == null ? "" : version.getChangeLog()));
				dialog.setPositiveButton(R.string.setting_update_now);
				dialog.setNegativeButton(R.string.setting_update_later);
				dialog.setListener(new UpdateConfirmListener(this, version));
				dialog.show();
			} else {
				ToastUtil.show(this, R.string.setting_latest_version);
			}
			break;
		}
		case 5:// 反馈
			// Clearing the box triggers FeedbackTextWatcher, which resets the counter to 0/140.
			feedbackEdit.setText("");
			findViewById(R.id.txt_setting_idea_thanks).setVisibility(View.VISIBLE);
			ToastUtil.show(this, R.string.setting_feedback_sent);
			break;
		case 75:// 退出登录
			ToastUtil.show(this, R.string.setting_logout_done);
			updateAccountButton();
			break;
		default:
			break;
		}
	}

	/**
	 * One instance handles all five clickable views and dispatches on the view id.
	 */
	static final class SettingClickListener implements View.OnClickListener {
		final SettingMainActivity activity;

		SettingClickListener(SettingMainActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_setting_back:
				activity.finish();
				break;
			case R.id.layout_setting_update:
				activity.checkUpdate();
				break;
			case R.id.btn_setting_feedback_send:
				activity.sendFeedback();
				break;
			case R.id.btn_setting_account:
				activity.loginOrLogout();
				break;
			case R.id.layout_setting_about:
				activity.openAbout();
				break;
			default:
				break;
			}
		}
	}

	/**
	 * 勾选即提示新版本
	 */
	static final class PromptCheckListener implements CompoundButton.OnCheckedChangeListener {
		final SettingMainActivity activity;

		PromptCheckListener(SettingMainActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			// Each toggle is written to preferences at once, with no save step.
			PreferenceStore.putBoolean(activity, PrefKey.ISPROMPT_UPDATE_VERSION, isChecked);
		}
	}

	static final class FeedbackTextWatcher implements TextWatcher {
		final SettingMainActivity activity;

		FeedbackTextWatcher(SettingMainActivity activity) {
			this.activity = activity;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Only the finished edit matters to the counter, so the other two callbacks stay
			// empty.
			activity.updateFeedbackCount();
		}
	}

	static final class UpdateConfirmListener implements ConfirmListener {
		final SettingMainActivity activity;
		/**
		 * The version from the reply that opened the dialog, kept so a later confirm downloads
		 * exactly that version.
		 */
		private final AppVersion version;

		UpdateConfirmListener(SettingMainActivity activity, AppVersion version) {
			this.activity = activity;
			this.version = version;
		}

		@Override
		public void onConfirm() {
			// Only the confirm button starts the download. Choosing "later" does nothing here, and
			// updating stays false.
			activity.startUpdate(version);
		}
	}
}
