/*
 * Drives a tab that lists user records through ProfileCache, either grouped by record type or
 * filtered by user name. loadByType shows a cached page at once or requests one from the network,
 * while loadByUserName always requests. Replies go to RecordObserver, which fills listView.
 * RecordListAdapter fetches later pages using the shared lastCreatedOn cursor and the reachedEnd
 * and toastShown flags. Taps open a record, and long presses offer deletion through
 * RecordDeleteConfirmListener.
 */
package com.elnenia.ui.usercenter.watchdog.activity;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.data.cache.ProfileCache;
import com.elnenia.data.model.PagedList;
import com.elnenia.data.model.UserRecordEntry;
import com.elnenia.ui.common.view.ActionSheetDialog;
import com.elnenia.ui.common.view.CustomListView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class FourthTabHelper {
	private AdapterView.OnItemClickListener itemClickListener = new RecordItemClickListener(
			this);
	private AdapterView.OnItemLongClickListener itemLongClickListener = new RecordItemLongClickListener(
			this);

	ApiConfig recordObserver = new RecordObserver(this);

	/**
	 * 1 means records by type and 2 means records by user name; RecordListAdapter and
	 * setEmptyState branch on this value.
	 */
	int loadType;
	String userName;

	/**
	 * Holds the creation time of the last listed record and serves as the paging cursor for
	 * type-based requests. It is static, so all instances share it.
	 */
	public static long lastCreatedOn;
	Context activity;
	View rootView;
	ProfileCache profileCache;
	LinearLayout loadingView;
	CustomListView<UserRecordEntry> listView;

	int recordCount;
	PagedList<UserRecordEntry> recordPage;
	/**
	 * RecordObserver sets this when no more pages exist, and its onRequestStart resets both flags.
	 */
	boolean reachedEnd = false;
	boolean toastShown = false;
	int recordType = 7;

	public FourthTabHelper(Context context, View root) {
		userName = "";
		loadType = 1;

		this.activity = context;
		rootView = root;

		profileCache = ProfileCache.getInstance(this.activity);

		loadingView = (LinearLayout) rootView
				.findViewById(R.id.encrypt_vault_loading);
		listView = ((CustomListView<UserRecordEntry>) this.rootView
				.findViewById(R.id.list_view));
		listView.setOnItemClickListener(this.itemClickListener);
		listView.setOnItemLongClickListener(this.itemLongClickListener);
	}

	public final int getRecordCount() {
		return this.recordCount;
	}

	public final void loadByType(int type) {
		this.loadType = 1;

		recordType = type;
		recordPage = profileCache.getGroup(type);
		listView.addFooter();
		// A new adapter is installed on every call, bound to listView.items and to the requested
		// type.
		listView.setDataAdapter(new RecordListAdapter(this, this.activity,
				R.layout.mc_portal_item_card, listView.items, type));
		setEmptyState(false, false);
		listView.items.clear();
		listView.notifyDataSetChanged();
		listView.setVisibility(View.GONE);
		//加载本地记录
		if (!recordPage.isEmpty()) {
			ArrayList<UserRecordEntry> list = recordPage.getItems();
			recordCount = list.size();
			// The list was just cleared, so this copies the whole cached page, and lastCreatedOn
			// comes from its last item even when the page holds one item.
			for (int i = listView.items.size(); i < list.size(); i++) {
				listView.items.add(list.get(i));
				if (i == -1 + list.size()) {
					lastCreatedOn = list.get(i).getCreatedOn();
				}
			}
			listView.notifyDataSetChanged();
			listView.setVisibility(View.VISIBLE);
			listView.removeFooter();
			return;
		}
		//加载网络记录
		loadingView.setVisibility(View.VISIBLE);
		// An empty cache leads to a first network request with cursor 0 and the full range from
		// startTimeMillis to endTimeMillis.
		profileCache.requestGroup(type, startTimeMillis(),
				endTimeMillis(), 0L, true, recordObserver);
	}

	public final void loadByUserName(String name) {
		userName = name;
		listView.items.clear();
		listView.notifyDataSetChanged();
		listView.setLoading(true);
		listView.addFooter();
		// Name queries always send cursor 0 and the current recordType. loadType 2 makes later
		// pages and the empty text follow this mode.
		loadType = 2;
		profileCache.requestNamedGroup(userName, recordType, 0L, true,
				recordObserver);
	}

	/**
	 * 记录查询的起始时间，固定为 2012-10-01 01:01:00
	 */
	static long startTimeMillis() {
		// The fixed start is parsed in the default time zone on each call, and a ParseException
		// leaves the result at 0.
		long value = 0L;
		try {
			Date startDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
					.parse("2012-10-01 01:01:00");
			value = startDate.getTime();
		} catch (ParseException e) {
		}
		return value;
	}

	static long endTimeMillis() {
		long now = System.currentTimeMillis();
		// One calendar day is added to the current time, so records created up to this time
		// tomorrow fall inside the range.
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(now);
		cal.add(Calendar.DAY_OF_YEAR, 1);
		return cal.getTimeInMillis();
	}

	static void showRecordActions(FourthTabHelper helper, int position) {
		ActionSheetDialog localActionSheetDialog = new ActionSheetDialog(helper.activity, helper.rootView);
		localActionSheetDialog.setTitle(R.string.delete_dialog_title);
		localActionSheetDialog.setMessage(R.string.delete_dialog_message);
		localActionSheetDialog.setPositiveButton(R.string.delete_dialog_confirm);
		localActionSheetDialog.setNegativeButton(R.string.dialog_negative);
		localActionSheetDialog.setListener(new RecordDeleteConfirmListener(helper, position));
		localActionSheetDialog.show();
	}

	final void setEmptyState(boolean isEmpty, boolean isNet) {
		TextView emptyIcon = (TextView) rootView
				.findViewById(R.id.encrypt_vault_empty_text);
		emptyIcon.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
		if (isNet) {
			emptyIcon.setText(R.string.network_failure);
		} else {
			// Record types other than 7, 8, 9 and 1 keep whatever text the view already had.
			if (loadType == 1) {
				if (recordType == 7)
					emptyIcon.setText(R.string.record_item_website);
				else if (recordType == 8)
					emptyIcon.setText(R.string.record_item_application);
				else if (recordType == 9)
					emptyIcon.setText(R.string.notes);
				else if (recordType == 1)
					emptyIcon.setText(R.string.general_record);
			} else {
				emptyIcon.setText(R.string.user_no_records);
			}
		}
		listView.setVisibility(!isEmpty ? View.VISIBLE : View.GONE);
	}
}
