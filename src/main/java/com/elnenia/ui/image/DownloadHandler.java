/*
 * Runs on the main looper and takes a finished ImageTask. It first clears the task's in-flight
 * URL. A download-only task is then answered with its cached path as a success, and a display
 * task's bitmap goes to deliverDownload.
 */
package com.elnenia.ui.image;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class DownloadHandler extends Handler {
	final ImageLoader outer;

	public DownloadHandler(ImageLoader loader, Looper Looper) {
		super(Looper);
		this.outer = loader;
	}

	@Override
	public final void handleMessage(Message msg) {
		ImageTask task = (ImageTask) msg.obj;
		outer.downloadingUrls.remove(task.url);
		if (task.error == null) {
			if (task.isDownloadOnly()) {
				String string = outer.keyResolver.getCachedPath(task.url);
				outer.sendError(task.url, string, task.loadListener, null);
			} else if (task.bitmap != null) {
				outer.deliverDownload(task);
			}
		}
	}

	/**
	 * Used by resetBelong to drop results that have not been delivered yet.
	 */
	public final void cancelPendingMessages() {
		removeMessages(1);
		removeMessages(2);
		removeMessages(3);
	}
}
