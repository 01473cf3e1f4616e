/*
 * Handler bound to the given looper. Message what 0 queues the controller's pending items through
 * updateAll, which copies them, and then swaps in a new empty pending list; other codes are
 * ignored.
 */
package com.elnenia.db.controller;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;

final class FlushHandler extends Handler {
	final BaseDataController controller;

	FlushHandler(BaseDataController dao, Looper looper) {
		super(looper);
		this.controller = dao;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			controller.updateAll(controller.pending);
			controller.pending = new ArrayList();
			break;
		}
	}
}
