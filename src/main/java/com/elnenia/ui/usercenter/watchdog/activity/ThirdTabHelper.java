/*
 * Shows the watchdog contact list with a letter side bar and switches between all contacts and a
 * filtered set from ContactManager. The constructor loads both lists once and shows all contacts.
 * switchMode swaps the adapter's items in place, while ContactRefreshHandler replaces the adapter
 * on message 100. updateEmptyState toggles the empty and content views and dismisses the
 * activity's progress.
 */
package com.elnenia.ui.usercenter.watchdog.activity;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.elnenia.R;
import com.elnenia.data.cache.ContactManager;
import com.elnenia.data.model.ContactInfo;
import com.elnenia.data.model.PagedList;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.charindex.CharSideBar;
import com.elnenia.ui.common.view.charindex.ContactAdapter;

import java.util.ArrayList;

public final class ThirdTabHelper {

	/**
	 * These are the mode values that switchMode accepts; mode starts as mode_all.
	 */
	public static final int mode_all = 1000;
	public static final int mode_censor = 1001;
	int mode;
	private View rootView;
	private View contentView;// 联系人内容
	private LinearLayout emptyView;//无联系人View
	ListView listView;
	ContactAdapter adapter;
	//用来把新的数据手动加载到当前类
	private Handler contactHandler = new ContactRefreshHandler(this);
	/**
	 * Points at allContacts or filteredContacts itself rather than a copy, so changes to the shown
	 * list reach the loaded one.
	 */
	protected ArrayList<ContactInfo> displayedContacts;
	protected ArrayList<ContactInfo> allContacts;
	protected ArrayList<ContactInfo> filteredContacts;
	CharSideBar sideBar;
	BaseActivity activity;
	private ThirdTabHelper() {
		mode = mode_all;
	}

	public ThirdTabHelper(BaseActivity context, View root) {
		this();
		this.activity = context;
		this.rootView = root;
		listView = (ListView) rootView.findViewById(R.id.watchdog_contact_list);
		emptyView = (LinearLayout) rootView.findViewById(R.id.default_empty_list);
		contentView = rootView.findViewById(R.id.watchdog_contact_content);
		sideBar = (CharSideBar) this.rootView.findViewById(R.id.sidrbar);
		// Both lists must be loaded before displayedContacts is assigned, or it would be null when
		// the adapter is built.
		loadContacts();
		// 默认显示全部联系人
		displayedContacts = allContacts;
		adapter = new ContactAdapter(this.activity, displayedContacts);
		listView.setAdapter(adapter);
		sideBar.setListView(listView);
		// 侦听长按item删除
		adapter.setItemLongClickListener(new ContactItemLongClickListener(this));
	}

	public final void hideHint()
	{
	    if (this.sideBar != null)
	      this.sideBar.hideHint();
	}

	final void loadContacts()
	{
	    PagedList<ContactInfo> allContactPage = ContactManager.getInstance(this.activity).getAllContacts();
	    PagedList<ContactInfo> filteredContactPage = ContactManager.getInstance(this.activity).getFilteredContacts();
	    this.allContacts = allContactPage.getItems();
	    this.filteredContacts = filteredContactPage.getItems();
	}

	public final int switchMode(int newMode) {
		int count = 0;
		// 1000 shows all contacts with the index off, and 1001 shows the filtered contacts with
		// the index on.
		if (newMode == 1000) {
			adapter.setIndexEnabled(false);
			displayedContacts = allContacts;
			adapter.setItems(displayedContacts);
			adapter.notifyDataSetChanged();
			mode = mode_all;
		} else if (newMode == 1001) {
			adapter.setIndexEnabled(true);
			displayedContacts = filteredContacts;
			adapter.setItems(displayedContacts);
			adapter.notifyDataSetChanged();
			mode = mode_censor;
		}
		//切换完成之后更新ui
		updateEmptyState();
		if (displayedContacts != null) {
			count = displayedContacts.size();
		}
		return count;
	}

	final void updateEmptyState() {
		if ((this.displayedContacts == null)
				|| (this.displayedContacts.size() == 0)) {
			this.emptyView.setVisibility(View.VISIBLE);
			this.contentView.setVisibility(View.GONE);
		} else {
			this.emptyView.setVisibility(View.GONE);
			this.contentView.setVisibility(View.VISIBLE);
		}
		// Progress is dismissed on every call, so this also closes the progress shown during a
		// load once ContactRefreshHandler runs.
		this.activity.dismissProgress();
	}
	
}
