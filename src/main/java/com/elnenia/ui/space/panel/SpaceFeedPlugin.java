/*
 * Presenter that fills a RecommendHeaderView with the latest spaces for a bound item. bindData
 * stores the item, attaches the bottom click listener and asks DataManager for up to pageSize
 * records, with this presenter as the callback. onResponse copies a successful state-24 result
 * into items. The first time, it creates the adapter, selects the second entry and wires item
 * clicks; after that it only swaps the list and notifies the adapter. feedAdapter and item are
 * package-visible so the two click listeners can read them.
 */
package com.elnenia.ui.space.panel;

import android.view.View;
import android.widget.AdapterView;

import com.elnenia.R;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.base.protocol.ZmObjectRecordsProtocol;
import com.elnenia.core.presenter.BasePresenter;
import com.elnenia.data.cache.DataManager;
import com.elnenia.data.model.PagedList;
import com.elnenia.data.model.ZmObject;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.space.adapter2.SpaceListAdapter;

import java.util.ArrayList;

/**
 * 最新空间
 */
public final class SpaceFeedPlugin extends BasePresenter {
	/**
	 * Stays null until the first successful response, and ItemClickListener reads tapped items
	 * from it.
	 */
	SpaceListAdapter feedAdapter;
	private int pageSize =100;
	private DataManager dataService;
	private RecommendHeaderView container;
	 ZmObject item;
	/**
	 * Created once in the constructor and refilled in place; the same object is given to the
	 * adapter.
	 */
	private ArrayList<ZmObject> items;
	private AdapterView.OnItemClickListener itemClickListener =new ItemClickListener(this);
	private View.OnClickListener clickListener =new BottomListClickListener(this);
	
	public SpaceFeedPlugin(BaseActivity context,RecommendHeaderView content){
		super(context,content);
		container=content;
		dataService = DataManager.getInstance(owner);
		items = new ArrayList<ZmObject>();
	}
	
	@Override
	public void bindData(ZmObject item,boolean owner) {
		this.item=item;
		container.setImageClickListener(clickListener);
		// The result comes back in onResponse under state 24.
		dataService.requestZmObjectRecords(item.getType(), item.getType(), item.getZmObjectId(),
				pageSize,item.getCityId(), item.getGeo(), true, this);
	}
	

	@Override
	public void onResponse(ProtocolHandlerBase protocol) {
		// The progress indicator is dismissed before any check, so it also closes on failed or
		// unrelated responses.
		dismissProgress();
		if (protocol.isRequestOk()) {
			switch (protocol.getState()) {
			case 24:// 获取名片推荐
				boolean r = protocol.isResultOk();
				if (r) {
					PagedList<ZmObject> ps = ((ZmObjectRecordsProtocol) protocol).getPagedList();
					ArrayList<ZmObject> data = ps.getItems();
					// Clearing and refilling keeps the same list object, which is also what
					// setItems receives below.
					items.clear();
					
					for (ZmObject obj : data) {
						items.add(obj);
					}
					
					if(feedAdapter ==null){
						feedAdapter =new SpaceListAdapter(owner,R.layout.pin_listitem_space_muiltp,items);
						container.setAdapter(feedAdapter);
						// With two or more results, index 1 is selected; five results, for
						// example, show the second item as selected. With zero or one result,
						// nothing is selected.
						if(feedAdapter.getCount()>=2){
							container.selectItem(1);
						}
						
						// The item click listener is attached only once, together with the first
						// adapter.
						container.setOnItemClickListener(itemClickListener);
					}else{
						feedAdapter.setItems(items);
						feedAdapter.notifyDataSetChanged();
					}
					
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void reset() {
		// Clears the local rows before the base class resets its own state.
		if(items!=null){
			items.clear();
		}
		super.reset();
	}

	@Override
	public void onRequestStart(ProtocolHandlerBase protocol) {
		
	}
	
}
