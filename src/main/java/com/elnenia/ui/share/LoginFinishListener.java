/*
 * Finishes the RenrenLoginActivity once login succeeds, unless it is already finishing; a failed
 * login leaves it open.
 */
package com.elnenia.ui.share;

final class LoginFinishListener implements LoginResultListener {

	private final RenrenLoginActivity activity;

	LoginFinishListener(RenrenLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoginFinished(boolean success) {
		if (!activity.isFinishing() && success) {
			activity.finish();
		}
	}
}
