/*
 * Background upsert for a list of entities passed as the single execute argument, run under the
 * BaseDataController class lock. For each entity with a non-negative computeId it queries the id
 * column. It inserts the built values when no row is found and updates that row otherwise, so
 * missing rows are created rather than skipped. onPostExecute reports its DataTask to the shared
 * executor.
 */
package com.elnenia.db.controller;

import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;

import com.elnenia.data.model.ZmEntity;
import com.elnenia.db.util.DatabaseUtil;

import java.util.ArrayList;

final class UpdateTask extends AsyncTask {
	final BaseDataController controller;
	private DataTask request;

	public UpdateTask(BaseDataController b, DataTask request) {
		super();
		this.controller = b;
		this.request = request;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return updateItems(params);
	}

	@Override
	protected final void onPostExecute(Object result) {
		BaseDataController.executor.complete(this.request);
	}

	@SuppressWarnings("unchecked")
	private Void updateItems(Object... objs) {
		synchronized (BaseDataController.class) {
			ArrayList<ZmEntity> list = (ArrayList<ZmEntity>) objs[0];
			Uri url = controller.getProvider().getContentUri();
			// list.size() is read on every pass; an empty list writes nothing and still reaches
			// onPostExecute.
			for (int k = 0; k < list.size(); k++) {
				ZmEntity item = list.get(k);
				if (item.computeId() >= 0) {
					String[] projection = new String[] { "id" };
					Cursor cursor = DatabaseUtil.query(controller.context, url,
							projection, "id=?",
							new String[] { String
									.valueOf(item.computeId()) }, null);
					if (cursor == null || cursor.getCount() == 0) {
						DatabaseUtil.insert(controller.context, url,
								controller.buildValues(item));
					} else {
						if (cursor.moveToNext()) {
							DatabaseUtil.update(controller.context, url,
									controller.buildValues(item),
									"id=?",
									new String[] { String
											.valueOf(item.computeId()) });
						}
					}
					if (null != cursor) {
						cursor.close();
					}
				}
			}
		}
		return null;
	}
}
