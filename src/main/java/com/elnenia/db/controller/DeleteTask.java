/*
 * Background task that deletes rows by id, one for each entity passed to execute, under the
 * BaseDataController class lock. It then hands its DataTask to the shared executor's complete
 * method from onPostExecute.
 */
package com.elnenia.db.controller;

import android.net.Uri;
import android.os.AsyncTask;

import com.elnenia.data.model.ZmEntity;
import com.elnenia.db.util.DatabaseUtil;

final class DeleteTask extends AsyncTask {
	final BaseDataController controller;
	private DataTask request;

	public DeleteTask(BaseDataController controller, DataTask request) {
		super();
		this.controller = controller;
		this.request = request;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return deleteItems(params);
	}

	@Override
	protected final void onPostExecute(Object result) {
		BaseDataController.executor.complete(this.request);
	}

	private Void deleteItems(Object... objs) {
		synchronized (BaseDataController.class) {
			for (Object obj : objs) {
				// Each vararg is cast directly to ZmEntity, so execute must receive entities
				// rather than a list; entities with a negative computeId are skipped.
				ZmEntity item = (ZmEntity) obj;
				if (item.computeId() >= 0) {
					Uri uri = controller.getProvider().getContentUri();
					String[] whereArgs = new String[] { String.valueOf(item
							.computeId()) };
					DatabaseUtil.delete(controller.context, uri, "id=?",
							whereArgs);
				}
			}
		}
		return null;
	}
}
