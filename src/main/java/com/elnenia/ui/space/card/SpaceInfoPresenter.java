/*
 * Lists a space's diaries in a three-column grid on SpaceDetailView. bindData stores the space and
 * requests the diaries; the answer arrives in onResponse, which passes the paged list to
 * updateList to create or refill the adapter. refresh reloads from the DiaryDataManager cache.
 * ItemClickListener and CreateDiaryClickListener read the package-private items and space fields.
 */
package com.elnenia.ui.space.card;

import android.view.View.OnClickListener;
import android.widget.AdapterView.OnItemClickListener;

import com.elnenia.R;
import com.elnenia.base.lookup.FeatureFlags;
import com.elnenia.base.protocol.DiaryListResponse;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.core.presenter.BasePresenter;
import com.elnenia.data.cache.DiaryDataManager;
import com.elnenia.data.model.Diary;
import com.elnenia.data.model.PagedList;
import com.elnenia.data.model.ZmObject;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.grid.adapter.DiaryListAdapter;

import java.util.ArrayList;

/**
 * 信用空间相关信息Presenter
 */
public final class SpaceInfoPresenter extends BasePresenter {

	private DiaryListAdapter adapter;

	private PagedList<Diary> list;

	/**
	 * This must stay the same list the adapter shows, because ItemClickListener indexes it by the
	 * clicked position.
	 */
	ArrayList<Diary> items;

	ZmObject space;

	private DiaryDataManager dataManager;

	private OnItemClickListener itemClickListener = new ItemClickListener(this);

	private OnClickListener createDiaryClickListener = new CreateDiaryClickListener(
			this);

	private SpaceDetailView view;

	public SpaceInfoPresenter(BaseActivity owner, SpaceDetailView view) {
		super(owner, view);
		this.view = view;
		dataManager = DiaryDataManager.getInstance(this.owner);
	}

	@Override
	public final void bindData(ZmObject zmObject, boolean refresh) {
		space = zmObject;
		dataManager.requestDiaries(zmObject, true, this);
		view.setOnActionClickListener(createDiaryClickListener);

	}

	@Override
	public final void refresh() {
		// Nothing is reloaded until the first response has set list; before that, only the base
		// refresh runs.
		if (list != null && space != null) {
			list = DiaryDataManager.getInstance(this.owner).getDiaries(
					space.getZmObjectId(), true);
			updateList();
			// 标记被置位时重新请求一次
			if (FeatureFlags.enabled) {
				dataManager.requestDiaries(space, true, this);
				FeatureFlags.enabled = false;
			}
		}
		super.refresh();
	}

	private void updateList() {
		items = list.getItems();

		if (null == adapter) {
			adapter = new DiaryListAdapter(owner, R.layout.card_list_item_1,
					items);
			adapter.setColumns(3);
			view.setListAdapter(adapter);
			view.setOnItemClickListener(itemClickListener);
		} else {
			adapter.setItems(items);
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * No progress is shown for diary requests, though onResponse still calls dismissProgress.
	 */
	@Override
	public final void onRequestStart(ProtocolHandlerBase protocol) {
	}

	@Override
	public final void onResponse(ProtocolHandlerBase protocol) {
		dismissProgress();
		if (protocol.isRequestOk()) {
			// Failed requests, failed results and other states leave the grid unchanged.
			switch (protocol.getState()) {
			case 106:
				if (protocol.isResultOk()) {
					DiaryListResponse response = (DiaryListResponse) protocol;
					list = response.getPagedList();
					updateList();
				}
				break;
			default:
				break;
			}
		}
	}
}
