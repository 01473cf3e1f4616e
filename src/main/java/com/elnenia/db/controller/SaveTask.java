/*
 * Background upsert for entities passed one by one to execute. Under the BaseDataController class
 * lock, each entity with a non-negative computeId is queried by id, inserted when the cursor is
 * null or empty, and updated otherwise. onPostExecute then hands its DataTask to the shared
 * executor's complete method.
 */
package com.elnenia.db.controller;

import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;

import com.elnenia.data.model.ZmEntity;
import com.elnenia.db.util.DatabaseUtil;

final class SaveTask extends AsyncTask {
	final BaseDataController controller;
	private DataTask request;

	public SaveTask(BaseDataController b, DataTask request) {
		super();
		this.controller = b;
		this.request = request;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return saveItems(params);
	}

	@Override
	protected final void onPostExecute(Object result) {
		BaseDataController.executor.complete(this.request);
	}

	private Void saveItems(Object... objs) {
		synchronized (BaseDataController.class) {
			for (Object obj : objs) {
				// Each vararg is cast to ZmEntity, so a list passed as one argument would fail
				// here.
				ZmEntity item = (ZmEntity) obj;
				if (item.computeId() >= 0) {
					Uri url = controller.getProvider().getContentUri();
					String[] projection = new String[] { "id" };
					Cursor cursor = DatabaseUtil.query(controller.context, url,
							projection, "id=?",
							new String[] { String.valueOf(item.computeId()) },
							null);
					if (cursor == null || cursor.getCount() == 0) {
						DatabaseUtil.insert(controller.context, url,
								controller.buildValues(item));
					} else {
						// moveToNext confirms a row exists before updating, and the update matches
						// on the same id string used in the lookup.
						if (cursor.moveToNext()) {
							DatabaseUtil.update(controller.context, url,
									controller.buildValues(item),
									"id=?",
									new String[] { String.valueOf(item.computeId()) });
						}
					}
					if (null != cursor) {
						cursor.close();
					}
				}
			}
			return null;
		}
	}
}
