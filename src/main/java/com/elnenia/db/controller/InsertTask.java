/*
 * Background upsert for a list of entities passed as the single execute argument. Under the
 * BaseDataController class lock, each entity with a non-negative computeId is looked up by id,
 * then inserted when no row comes back or updated when one does. Any exception is logged and ends
 * the loop, so later items are not written. onPostExecute then reports its DataTask to the shared
 * executor.
 */
package com.elnenia.db.controller;

import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;

import com.elnenia.base.log.Logger;
import com.elnenia.data.model.ZmEntity;
import com.elnenia.db.util.DatabaseUtil;

import java.util.ArrayList;

final class InsertTask extends AsyncTask {
	final BaseDataController controller;
	private DataTask request;

	public InsertTask(BaseDataController b, DataTask request) {
		super();
		this.controller = b;
		this.request = request;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return insertItems(params);
	}

	@Override
	protected final void onPostExecute(Object result) {
		BaseDataController.executor.complete(this.request);
	}

	private Void insertItems(Object... objs) {
		synchronized (BaseDataController.class) {
			try {
				@SuppressWarnings("unchecked")
				ArrayList<ZmEntity> list = (ArrayList<ZmEntity>) objs[0];
				Uri url = controller.getProvider().getContentUri();
				BaseDataController.getVersion();
				int size = list.size();
				for (int k = 0; k < size; k++) {
					ZmEntity item = list.get(k);
					if (item.computeId() >= 0) {
						String[] projection = new String[] { "id" };
						Cursor cursor = DatabaseUtil.query(controller.context,
								url, projection, "id=?",
								new String[] { String.valueOf(item
										.computeId()) }, null);
						try {
							// A null cursor is treated the same as no match, so the row is
							// inserted.
							if (cursor == null || cursor.getCount() == 0) {
								DatabaseUtil.insert(controller.context, url,
										controller.getValues(item));
							} else {
								if (cursor.moveToNext()) {
									DatabaseUtil.update(controller.context, url,
											controller.getValues(item),
											"id=?",
											new String[] { String.valueOf(item
													.computeId()) });
								}
							}
						} finally {
							// Closing in finally releases the cursor even when insert or update
							// throws.
							if (null != cursor) {
								cursor.close();
							}
						}
					}
				}
			} catch (Exception e) {
				Logger.forTag("BaseDataController").error(e.getMessage(), e);
			}
		}
		return null;
	}
}
