/*
 * Holds one in-memory list of GeoItem rows loaded from ScanningHistoryDao, wrapped in a PagedList
 * together with that DAO. release empties the list and drops the instance, so the next getInstance
 * reloads from the database.
 */
package com.elnenia.data.cache;

import android.content.Context;

import com.elnenia.data.model.DescendingIdComparator;
import com.elnenia.data.model.GeoItem;
import com.elnenia.data.model.PagedList;
import com.elnenia.db.controller.ScanningHistoryDao;

import java.util.Calendar;
import java.util.Comparator;

public final class CalendarManager extends BaseStore {

	private static CalendarManager instance = null;

	/**
	 * Field initializers run after super() returns, so the DAO is built from the inherited context
	 * field.
	 */
	private ScanningHistoryDao dao = new ScanningHistoryDao(context);

	private PagedList<GeoItem> scheduleData;

	@SuppressWarnings("unused")
	private Calendar startCalendar;
	@SuppressWarnings("unused")
	private Calendar endCalendar;
	@SuppressWarnings("unused")
	private Comparator<GeoItem> comparator;

	private CalendarManager(Context context) {
		super();
		startCalendar = Calendar.getInstance();
		endCalendar = Calendar.getInstance();
		comparator = new DescendingIdComparator<GeoItem>();

		this.initData();
	}

	public static CalendarManager getInstance(Context context) {
		if (instance == null) {
			instance = new CalendarManager(context);
			instance.initData();
		}
		return instance;
	}

	private void initData() {
		this.scheduleData = new PagedList<GeoItem>(dao.queryAllDesc(), dao);
	}

	/**
	 * Clears the list before dropping the reference, so any other holder of the old list sees it
	 * empty.
	 */
	public final void release() {
		this.clearCache();
		this.scheduleData = null;
		instance = null;
		System.gc();
	}

	public final void clearCache() {
		if (this.scheduleData != null)
			this.scheduleData.clear();
	}

}
