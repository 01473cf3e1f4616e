/*
 * Maps IdolJob records to and from the IdolJobTable through BaseDataController. getColumns lists
 * id then job, readItem reads those two positions, and buildValues adds job to the id taken from
 * computeId.
 */
package com.elnenia.db.controller;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.elnenia.data.model.IdolJob;
import com.elnenia.data.model.ZmEntity;
import com.elnenia.db.provider.IdolJobTable;

/**
 * 职业管理器。<br/>
 * <p>
 */
public final class JobController extends BaseDataController {

	/**
	 * Instantiates a new job manager.
	 *
	 * @param context
	 *            the context
	 */
	public JobController(Context context) {
		super(context);
		provider = new IdolJobTable();
	}

	@Override
	/**
	 * Reads one line.
	 *
	 * <p/>Values:<br/>
	 * <li>id: id.</li>
	 * <li>job: name.</li>
	 */
	public final ZmEntity readItem(Cursor cursor) {
		IdolJob item = new IdolJob();
		item.setId(cursor.getLong(0));
		item.setJob(cursor.getString(1));
		return item;
	}

	@Override
	public final ContentValues buildValues(ZmEntity t) {
		// The raw superclass types the argument as ZmEntity, so anything other than an IdolJob
		// fails this cast.
		IdolJob item = (IdolJob) t;
		ContentValues values = putBaseValues(item);
		values.put("job", item.getJob());
		return values;
	}

	@Override
	public final String[] getColumns() {
		return new String[] { "id", "job" };
	}

}
