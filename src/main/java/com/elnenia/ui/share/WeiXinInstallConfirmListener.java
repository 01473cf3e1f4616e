/*
 * Keeps the helper and a context, and only onConfirm acts, starting a view intent through the
 * stored context.
 */
package com.elnenia.ui.share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.elnenia.ui.common.view.DeleteConfirmListener;

/**
 * 未安装微信时的确认框：确定则打开微信官网下载页，取消什么也不做。
 */
final class WeiXinInstallConfirmListener implements DeleteConfirmListener {

	final WeiXinShareHelper helper;
	private final Context context;

	WeiXinInstallConfirmListener(WeiXinShareHelper helper, Context context) {
		this.helper = helper;
		this.context = context;
	}

	@Override
	public final void onConfirm() {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://weixin.qq.com/"));
		context.startActivity(intent);
	}

	@Override
	public final void onCancel() {
	}
}
