/*
 * Runnable that shows the success toast and, if the client has a progress listener registered,
 * calls its onEnd to close the progress display.
 */
package com.elnenia.ui.share;

import com.elnenia.R;
import com.elnenia.ui.common.view.ToastUtil;

final class ShareSuccessRunnable implements Runnable {

	final WeiboShareClient owner;
	
	ShareSuccessRunnable(WeiboShareClient owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		ToastUtil.show(owner.context, R.string.share_success, 0);
		if (owner.progressListener != null) {
			owner.progressListener.onEnd();
        }
	}

}
