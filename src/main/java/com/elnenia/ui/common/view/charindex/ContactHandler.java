/*
 * Handler that holds its owning adapter; handleMessage only passes messages on to the base
 * Handler.
 */
package com.elnenia.ui.common.view.charindex;

import android.os.Handler;
import android.os.Message;

final class ContactHandler extends Handler {
	final ContactAdapter adapter;

	ContactHandler(ContactAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
	}
}
