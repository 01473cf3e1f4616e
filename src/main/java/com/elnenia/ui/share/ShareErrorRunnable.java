/*
 * Turns a failed share on WeiboShareClient into a toast. The text is chosen from the client's
 * errorCode field and, when no known code matches, from the exception message.
 */
package com.elnenia.ui.share;

import com.weibo.sdk.android.WeiboException;
import com.elnenia.ui.common.view.ToastUtil;

final class ShareErrorRunnable implements Runnable {

	final WeiboShareClient owner;
	private final WeiboException exception;
	
	ShareErrorRunnable(WeiboShareClient owner, WeiboException exception) {
		this.owner = owner;
		this.exception = exception;
	}

	@Override
	public final void run() {
		// 21327 is the only code that also calls owner.reauthorize(), right after telling the user
		// to log in again.
		if (21327L == owner.errorCode) {
			ToastUtil.show(owner.context, "分享失败,请重新登录");
			owner.reauthorize();
		} else if (20019L == owner.errorCode) {
			ToastUtil.show(owner.context, "分享内容重复");
        } else if (20012L == owner.errorCode) {
        	ToastUtil.show(owner.context, "分享失败,内容超过140字");
        } else if (exception.getMessage() != null && exception.getMessage().contains("ConnectTimeoutException")) {
        	ToastUtil.show(owner.context, "连接服务器超时");
		} else {
			ToastUtil.show(owner.context, "分享失败,请稍后再试");
		}
	}

}
