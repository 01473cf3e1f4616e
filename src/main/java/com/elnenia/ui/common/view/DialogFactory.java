package com.elnenia.ui.common.view;

import android.content.Context;

public final class DialogFactory {
	private DialogFactory() {
	}

	/**
	 * Builds, but does not show, a loading dialog; title may be null.
	 */
	public static LoadingDialog createProgressDialog(Context context, String title, String message) {
		return new LoadingDialog(context, title, message);
	}
}
