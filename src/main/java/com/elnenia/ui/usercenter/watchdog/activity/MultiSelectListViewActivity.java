/*
 * Shows a list of 15 placeholder strings, "data   0" to "data   14", with select-all, delete and
 * confirm buttons. onCreate fills the strings, binds them through a MessageNoticeAdapter, and
 * wires the three buttons and the row clicks to separate listener classes. updateSelection is the
 * shared refresh step: it redraws the rows and writes selectedCount into the label.
 */
package com.elnenia.ui.usercenter.watchdog.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.ui.common.view.PullToRefreshListView;

import java.util.ArrayList;

public class MultiSelectListViewActivity extends Activity {

	private PullToRefreshListView refreshList;

	private ListView listView;

	private Button selectAllButton;

	private Button deleteButton;

	private Button confirmButton;

	ArrayList<String> items;

	MessageNoticeAdapter adapter;

	/**
	 * Count shown by updateSelection, which only reads it, so callers must change it before
	 * calling that method.
	 */
	int selectedCount;

	TextView countLabel;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.multi_select_listview);

		refreshList = (PullToRefreshListView) findViewById(R.id.refresh_list);
		this.listView = (ListView) refreshList.getRefreshableView();
		this.selectAllButton = (Button) findViewById(R.id.button_select_all);
		this.deleteButton = (Button) findViewById(R.id.button_delete);
		this.confirmButton = (Button) findViewById(R.id.button_confirm);
		countLabel = (TextView) findViewById(R.id.textview_label);

		items = new ArrayList<String>();
		loadItems();
		adapter = new MessageNoticeAdapter(this,
				R.layout.multi_select_listview_item, items);

		listView.setAdapter(adapter);

		this.selectAllButton
				.setOnClickListener(new SelectAllClickListener(this));
		this.deleteButton.setOnClickListener(new DeselectAllClickListener(this));
		this.confirmButton.setOnClickListener(new ToggleAllClickListener(this));

		listView.setOnItemClickListener(new ItemClickListener(this));

	}

	/**
	 * Appends to the existing list, so it must run after items is created and before the adapter
	 * receives the list.
	 */
	private void loadItems() {
		for (int i = 0; i < 15; i++) {
			items.add("data   " + i);
		}
	}

	/**
	 * Redraws every row so selection changes show, then writes the current count into the label.
	 */
	static void updateSelection(MultiSelectListViewActivity activity) {
		activity.adapter.notifyDataSetChanged();
		activity.countLabel.setText("已选中" + activity.selectedCount + "项");
	}

}
