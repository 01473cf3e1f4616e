/*
 * Renren share LoadListener. Success hides progress and passes the html, with the constructor's
 * requestKey rather than the callback's, to owner.share. Failure hides progress and toasts a
 * failed share.
 */
package com.elnenia.ui.share;

import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.image.LoadListener;

final class ShareResultCallback implements LoadListener {
	final RenrenShareClient owner;
	private final String requestKey;

	ShareResultCallback(RenrenShareClient owner, String requestKey) {
		this.owner = owner;
		this.requestKey = requestKey;
	}

	@Override
	public final void onSuccess(String requestKey, String html) {
		owner.activity.dismissProgress();
		owner.share(this.requestKey, html);
	}

	@Override
	public final void onFailure(String requestKey, String message) {
		owner.activity.dismissProgress();
		ToastUtil.show(owner.context, "分享失败");
	}

}
