/*
 * Holds the idol-job dictionary in a lazily created singleton. The constructor loads every stored
 * job in ascending order into a PagedList backed by the job table. requestOffcialIdolList starts a
 * sync from a given timestamp and passes that same list to the request. storeIdolJobs rewrites the
 * table with the jobs of a reply.
 */
package com.elnenia.data.cache;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.protocol.SyncIdolJobDictProtocol;
import com.elnenia.data.model.IdolJob;
import com.elnenia.data.model.PagedList;
import com.elnenia.db.controller.JobController;

import java.util.ArrayList;

/**
 * 应用字典数据: 明星职业 (tcIdolJob).
 */
public final class AppDataManager extends BaseStore {

	private static AppDataManager instance = null;

	private JobController jobTable;

	private PagedList<IdolJob> idolJobs;

	@SuppressWarnings("unchecked")
	private AppDataManager(Context context) {
		super();
		// The table is opened with the context field inherited from BaseStore, not with the
		// constructor argument.
		jobTable = new JobController(this.context);
		idolJobs = new PagedList<IdolJob>((ArrayList<IdolJob>) jobTable.queryAllAsc(), jobTable);
	}

	/**
	 * Only the first call's context is used; later calls return the same instance.
	 */
	public static AppDataManager getInstance(Context context) {
		if (instance == null)
			instance = new AppDataManager(context);
		return instance;
	}

	/**
	 * 同步明星职业字典. The reply replaces the cached list; IdolJobDictListener stores it.
	 */
	public final void requestOffcialIdolList(long timestamp, ApiConfig callback) {
		new SyncIdolJobDictProtocol(context, true, idolJobs, callback).syncJobs(timestamp);
	}

	/**
	 * Replaces the stored dictionary with the given jobs.
	 */
	@SuppressWarnings("unchecked")
	public final void storeIdolJobs(ArrayList<IdolJob> jobs) {
		// Clearing before inserting leaves the table holding exactly the given jobs.
		jobTable.clearAll();
		jobTable.insertAll(jobs);
	}
}
