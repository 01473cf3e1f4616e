/*
 * Background task that deletes every row of the controller's table while holding the class-wide
 * lock on BaseDataController. It then passes its DataTask to the shared executor's complete method
 * from onPostExecute.
 */
package com.elnenia.db.controller;

import android.net.Uri;
import android.os.AsyncTask;

import com.elnenia.db.util.DatabaseUtil;

final class DeleteAllTask extends AsyncTask {
	final BaseDataController controller;
	private DataTask request;

	public DeleteAllTask(BaseDataController b, DataTask request) {
		super();
		this.controller = b;
		this.request = request;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return runDelete();
	}

	@Override
	protected final void onPostExecute(Object result) {
		BaseDataController.executor.complete(this.request);
	}

	private Void runDelete() {
		synchronized (BaseDataController.class) {
			Uri url = controller.getProvider().getContentUri();
			DatabaseUtil.delete(controller.context, url, null, null);
		}
		return null;
	}
}
