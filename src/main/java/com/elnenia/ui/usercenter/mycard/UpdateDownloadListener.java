/*
 * When the action fires, shows a toast, creates a progress dialog carrying an intent back to
 * MyCodeActivity, stores it in the activity's loadingDialog and starts UpdateManager's download of
 * the version's URL with that dialog.
 */
package com.elnenia.ui.usercenter.mycard;

import android.content.Intent;

import com.elnenia.data.cache.UpdateManager;
import com.elnenia.data.model.AppVersion;
import com.elnenia.ui.common.view.ActionListener;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.image.ProgressDialog;

final class UpdateDownloadListener implements ActionListener {
	final MyCodeActivity activity;
	private final AppVersion fileInfo;

	UpdateDownloadListener(MyCodeActivity owner, AppVersion appversion) {
		activity = owner;
		fileInfo = appversion;
	}

	@Override
	public final void onAction() {
		ToastUtil.show(activity.getApplicationContext(),"文件下载中，请稍侯...");
		Intent intent = new Intent(activity.getSelf(), MyCodeActivity.class);
		activity.loadingDialog = new ProgressDialog(activity.getSelf(), intent,
				"正在下载示例应用...");
		// loadingDialog is assigned before startUpdate, so the activity's field already refers to
		// the dialog passed in when the download starts.
		UpdateManager.getInstance(activity.getSelf()).startUpdate(null,
				activity.loadingDialog, fileInfo.getDownloadUrl(), activity.getSelf());
	}

}
