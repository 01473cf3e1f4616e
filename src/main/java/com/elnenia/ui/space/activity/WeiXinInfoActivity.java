/*
 * Shows an account ID and a display name taken from the launch intent. One button copies the ID to
 * the clipboard. The other tries to launch an installed app whose package name is the same intent
 * value used as the display name. Both values must be non-empty, or the screen closes at once with
 * an invalid-access toast. onCreate sets up the top bar, fills in the texts and attaches both
 * button listeners, which rely on the fields read there.
 */
package com.elnenia.ui.space.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elnenia.R;
import com.elnenia.data.cache.PackageHelper;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.common.view.ZhimaTopbar;

public class WeiXinInfoActivity extends BaseActivity {

	/**
	 * From "activity_extra": shown as the title prefix and used as the package name to launch.
	 */
	private String extraValue;
	/**
	 * From "activity_extra2": shown in the content view and copied to the clipboard.
	 */
	private String accountId;

	/**
	 * Created only on the valid path of onCreate, which is also the only path that gives the send
	 * button its listener, so openApp never runs without it.
	 */
	PackageHelper packageHelper;
	private Button firstButton;
	private Button secondButton;
	private TextView statusView;
	private TextView titleView;
	private OnClickListener firstClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.public_space_follow_btn: {
				// An empty ID copies nothing.
				if (!TextUtils.isEmpty(accountId)) {
					ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
					clip.setText(accountId);
					ToastUtil.show(WeiXinInfoActivity.this,
							R.string.al_already_copy, Toast.LENGTH_SHORT);
				}
			}
			}
		}
	};

	private OnClickListener secondClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.public_space_send_btn: {
				if (!TextUtils.isEmpty(extraValue)) {
					boolean retVal = openApp(extraValue);
					// The toast appears only when openApp returns false, meaning the name is
					// empty, the app is not installed, or launchPackage fails.
					if (!retVal) {
						ToastUtil.show(WeiXinInfoActivity.this, getString(R.string.al_already_copy)
								+ getString(R.string.al_please_open_wechat),
								Toast.LENGTH_SHORT);
					}
				}
			}
			}
		}
	};
	TextView contentView;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.weixin);

		Intent intent = getIntent();

		extraValue = intent.getStringExtra("activity_extra");
		accountId = intent.getStringExtra("activity_extra2");

		// Both values are required; for example, a name with an empty ID still takes the finish
		// path.
		final boolean extraValueRight = !TextUtils.isEmpty(extraValue) && !TextUtils.isEmpty(accountId);

		if (extraValueRight) {

			packageHelper = new PackageHelper(WeiXinInfoActivity.this);	

			ZhimaTopbar topbar = getTopbar();

			LinearLayout leftView = (LinearLayout) LinearLayout.inflate(WeiXinInfoActivity.this, R.layout.topbar_text, null);

			RelativeLayout rightView = (RelativeLayout) LinearLayout.inflate(WeiXinInfoActivity.this, R.layout.topbar_close_button, null);

			topbar.setRightView(rightView);
			topbar.setLeftView(leftView);

			// The back control in the left top-bar view closes this screen.
			topbar.findViewById(R.id.topbar_left_back).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					WeiXinInfoActivity.this.finish();
				}
			});
			((TextView) topbar.findViewById(R.id.topbar_text)).setText(R.string.weixin);
			titleView = (TextView) findViewById(R.id.public_space_title);
			contentView = (TextView) findViewById(R.id.public_space_content);
			firstButton = (Button) findViewById(R.id.public_space_follow_btn);
			secondButton = (Button) findViewById(R.id.public_space_send_btn);
			statusView = (TextView) findViewById(R.id.public_space_order_detail);
			
			firstButton.setOnClickListener(firstClickListener);
			secondButton.setOnClickListener(secondClickListener);
			
			statusView.setText(R.string.weixin_help);
			contentView.setText(accountId);
			// For example, an extra "X" gives the title X followed by the official_account string.
			titleView.setText(extraValue + getString(R.string.official_account));
			
		} else {
			// finish() only schedules the close, so the toast below still shows.
			finish();
			ToastUtil.show(this, R.string.al_invalid_access);
		}
	}

	// Starts the given app only when the helper reports it as available.
	private boolean openApp(String packageName) {
		// Returns false without launching when the name is empty or the helper reports the app as
		// missing. Otherwise it returns launchPackage's result.
		return !TextUtils.isEmpty(packageName) && packageHelper.isPackageInstalled(packageName)
				? packageHelper.launchPackage(packageName) : false;
	}
}
