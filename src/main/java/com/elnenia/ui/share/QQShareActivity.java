/*
 * Runs the Tencent Weibo share as a chain of steps. Background threads report to QQShareHandler by
 * message code, and either the handler or onActivityResult starts the next step. The static oauth
 * carries state between steps: send creates it, the handler passes it to the login page,
 * onActivityResult replaces it with the authorized copy, and saveOAuth writes it to the file at
 * FileUtils.getOauthFilePath. One progress dialog covers the whole flow: send and onActivityResult
 * show it, while code 2, a cancelled authorization and code 1 dismiss it. Code 0 leaves it up
 * while publishing runs.
 */
package com.elnenia.ui.share;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.tencent.weibo.e.b_2;
import com.elnenia.R;
import com.elnenia.base.file.FileUtils;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.ToastUtil;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;

/**
 * 腾讯微博分享（尚未授权时）：编辑文字，发送时先取 request token（QQRefreshTokenThread，what 2），
 * 打开 QQWeiboLoginActivity 授权，带回 verifier 后换 access token（QQAccessTokenThread，what 0），
 * 保存授权文件，再发微博（QQPublishThread，what 1）。
 */
public class QQShareActivity extends BaseActivity {

	public static final String EXTRA_SHARE_TYPE = "share_type";
	/**
	 * The title extra becomes the editable post text, while the content extra is stored in
	 * imageUrl rather than shown as text.
	 */
	public static final String EXTRA_TITLE = "title";
	public static final String EXTRA_CONTENT = "content";

	/**
	 * onActivityResult ignores results that carry any other request code.
	 */
	private static final int REQUEST_AUTHORIZE = 1;

	/** 授权状态，100 为用户取消 */
	static int authStatus;
	/**
	 * Because oauth is static, it is shared with the static QQShareHandler and outlives this
	 * activity instance. Only send and onActivityResult reassign it.
	 */
	static b_2 oauth;

	final Handler handler = new QQShareHandler(this);
	/** 图片地址，"{…}" 形式的资源键发送前换成网址 */
	String imageUrl;

	private EditText contentEdit;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qq_share);

		// authStatus is static and keeps its value across activities, so each new screen starts it
		// again from 0.
		authStatus = 0;
		Intent intent = getIntent();
		imageUrl = intent.getStringExtra(EXTRA_CONTENT);

		contentEdit = (EditText) findViewById(R.id.edt_qq_share_content);
		contentEdit.setText(intent.getStringExtra(EXTRA_TITLE));

		findViewById(R.id.btn_qq_share_cancel).setOnClickListener(new QQShareCancelListener(this));
		findViewById(R.id.btn_qq_share_send).setOnClickListener(new QQShareSendListener(this));
	}

	/**
	 * 发送：先授权
	 */
	final void send() {
		// Whitespace-only text counts as empty, and no thread is started for it.
		if (TextUtils.isEmpty(contentEdit.getText().toString().trim())) {
			ToastUtil.show(this, "分享内容为空");
			return;
		}
		// Each send builds a fresh oauth, which discards any object left over from an earlier
		// attempt.
		oauth = new b_2("null");
		oauth.e("YOUR_QQ_WEIBO_APP_KEY");
		oauth.f("YOUR_QQ_WEIBO_APP_SECRET");// consumer key, secret
		// This dialog stays up until handler code 2 dismisses it, just before the login page
		// opens.
		showProgress("", "请稍等");
		new QQRefreshTokenThread(this).start();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode != REQUEST_AUTHORIZE) {
			return;
		}
		// 授权页返回 1 并带回 oauth（含 verifier）；其它情况视为取消
		if (resultCode == 1 && data != null && data.getSerializableExtra("oauth") != null) {
			// The copy returned by the login page replaces the static oauth before
			// QQAccessTokenThread starts.
			oauth = (b_2) data.getSerializableExtra("oauth");
			showProgress("", "请稍等");
			new QQAccessTokenThread(this).start();
		} else {
			// On a cancel, a wrong result code or a missing extra, the dialog is hidden and no
			// further step runs.
			dismissProgress();
		}
	}

	/**
	 * 授权成功后保存授权文件，下次分享直接发送
	 */
	final void saveOAuth() {
		ObjectOutputStream os = null;
		try {
			// The false argument overwrites the file rather than appending, so only the latest
			// oauth is kept. Failures are only printed, and the share still goes on to publish.
			os = new ObjectOutputStream(new FileOutputStream(new File(FileUtils.getOauthFilePath(this)), false));
			os.writeObject(oauth);
			os.flush();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (os != null) {
				try {
					os.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * what 2：request token 已取到，打开授权页；what 0：access token 已换到，保存并发送；
	 * what 1：发送结果
	 */
	static final class QQShareHandler extends Handler {
		final QQShareActivity activity;

		QQShareHandler(QQShareActivity activity) {
			this.activity = activity;
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 2: {
				activity.dismissProgress();
				Intent intent = new Intent(activity, QQWeiboLoginActivity.class);
				intent.putExtra("oauth", oauth);
				activity.startActivityForResult(intent, REQUEST_AUTHORIZE);
				break;
			}
			// saveOAuth runs on the main thread before publishing. The dialog shown in
			// onActivityResult is not dismissed here, so it stays until code 1.
			case 0:
				activity.saveOAuth();
				new QQPublishThread(activity, activity.contentEdit.getText().toString()).start();
				break;
			case 1: {
				activity.dismissProgress();
				// The default of -1 sends a null, empty or unparsable response to the generic
				// failure toast. For example, {"ret":5} shows the duplicate toast and leaves the
				// screen open.
				int ret = -1;
				try {
					if (msg.obj != null && !"".equals(msg.obj)) {
						ret = new JSONObject((String) msg.obj).getInt("ret");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Only ret 0 closes the activity. In every other case the user can edit the text
				// and send again.
				if (ret == 0) {
					ToastUtil.show(activity, "分享成功");
					activity.finish();
				} else if (ret == 1) {
					ToastUtil.show(activity, "分享内容为空");
				} else if (ret == 5) {
					ToastUtil.show(activity, "分享内容重复");
				} else {
					ToastUtil.show(activity, "分享失败，请检查网络或进入设置重新绑定");
				}
				break;
			}
			default:
				break;
			}
		}
	}

	static final class QQShareSendListener implements View.OnClickListener {
		final QQShareActivity activity;

		QQShareSendListener(QQShareActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.send();
		}
	}
}
