/*
 * Handles QqShareHelper's QQ Weibo messages on the handler's thread. what 0 starts
 * QQWeiboLoginActivity for result with the static weiboClient, what 1 turns an optional JSON reply
 * into a toast, and what 2 serializes weiboClient to the OAuth file path. All three dismiss the
 * helper activity's progress dialog.
 */
package com.elnenia.ui.share;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.elnenia.base.file.FileUtils;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

final class ShareMessageHandler extends Handler {
	final QqShareHelper owner;

	ShareMessageHandler(QqShareHelper owner) {
		this.owner = owner;
	}

	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			Intent local = new Intent(owner.context, QQWeiboLoginActivity.class);
			local.putExtra("oauth", QqShareHelper.weiboClient);
			((BaseActivity) owner.context).startActivityForResult(local, 1);
			owner.activity.dismissProgress();
			break;
		case 1:
			// ret stays -1 if obj is null, empty or lacks a parsable int "ret", since
			// JSONException is caught.
			int ret = -1;
			owner.activity.dismissProgress();
			if (msg != null) {
				try {
					if ((msg.obj != null) && (!msg.obj.equals(""))) {
						JSONObject json = new JSONObject((String) msg.obj);
						ret = json.getInt("ret");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			// 0 is success, 1 is empty content and 5 is duplicate content. Anything else, such as
			// -1, gets the network or rebind failure toast.
			if (ret == 0)
				ToastUtil.show(owner.context, "分享成功");
			else if (ret == 1)
				ToastUtil.show(owner.context, "分享内容为空");
			else if (ret == 5)
				ToastUtil.show(owner.context, "分享内容重复");
			else
				ToastUtil.show(owner.context, "分享失败，请检查网络或进入设置重新绑定");
			break;
		case 2:
			owner.activity.dismissProgress();
			// Persist the authorized client so it survives restarts
			FileOutputStream fs = null;
			ObjectOutputStream os = null;
			try {
				// false means overwrite, so each save replaces the previously serialized client.
				fs = new FileOutputStream(
						new File(FileUtils.getOauthFilePath(owner.context)), false);
				os = new ObjectOutputStream(fs);

				os.writeObject(QqShareHelper.weiboClient);
				os.flush();
				fs.flush();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (os != null) {
					try {
						os.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (fs != null) {
					try {
						fs.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
}
