/*
 * Singleton holding a fixed list of two tabs, each a StringPair of display label and key ("new",
 * "near"), filled only in the constructor.
 */
package com.elnenia.data.cache;

import android.content.Context;

import com.elnenia.data.model.StringPair;

import java.util.ArrayList;

public final class TabService extends BaseStore {

	private static TabService instance = null;

	private ArrayList<StringPair> tabs;

	public static TabService getInstance(Context context) {
		if (instance == null)
			instance = new TabService(context);
		return instance;
	}

	private TabService(Context context) {
		tabs = new ArrayList<StringPair>();
		StringPair pair = new StringPair();
		pair.setFirst("活跃");
		pair.setSecond("new");
		tabs.add(pair);

		pair = new StringPair();
		pair.setFirst("周边");
		pair.setSecond("near");
		tabs.add(pair);

	}

	public final ArrayList<StringPair> getTabs() {
		return tabs;
	}
	
	public final void releaseTabs() {
		clearTabs();
		System.gc();
	}
	
	/**
	 * Empties the shared list in place; the instance is kept and only the constructor fills it, so
	 * getTabs returns an empty list from then on.
	 */
	public final void clearTabs() {
		if (tabs != null) {
			tabs.clear();
		}
	}
}
