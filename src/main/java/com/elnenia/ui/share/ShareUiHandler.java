/*
 * Reacts to RenrenShareClient login messages. On what 0 it first sends any share queued with
 * shareAfterLogin, text-only or with pendingImageUrl, and clears it via setPendingShare(false),
 * then reports success. On what 1 it reports failure. Each report goes to whichever of
 * loginCallback and bindCallback are non-null.
 */
package com.elnenia.ui.share;

import android.os.Handler;
import android.os.Message;

final class ShareUiHandler extends Handler {
	final RenrenShareClient owner;

	ShareUiHandler(RenrenShareClient owner) {
		this.owner = owner;
	}

	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			if (owner.shareAfterLogin) {
				if (owner.textOnly) {
					owner.share(owner.pendingText);
				} else {
					owner.share(owner.pendingText, owner.pendingImageUrl);
				}
				owner.setPendingShare(false);
			}
			if (owner.loginCallback != null) {
				owner.loginCallback.onLoginFinished(true);
			}
			if (owner.bindCallback != null) {
				owner.bindCallback.onLoginFinished(true);
			}
			break;
		case 1:
			if (owner.loginCallback != null) {
				owner.loginCallback.onLoginFinished(false);
			}
			if (owner.bindCallback != null) {
				owner.bindCallback.onLoginFinished(false);
			}
		}
	}
}
