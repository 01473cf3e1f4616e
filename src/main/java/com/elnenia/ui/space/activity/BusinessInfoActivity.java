/*
 * Shows a cached object's name and title above a card of images built from its replies page.
 * onCreate looks up the object by the "activity_extra" id. A cached page with items is shown at
 * once; otherwise a progress dialog appears, the replies are requested, and the state-13 reply in
 * onResponse stores the page and rebuilds the card. A missing object closes the screen after a
 * toast.
 */
package com.elnenia.ui.space.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.base.network.NetworkStatus;
import com.elnenia.base.protocol.GetZMObjectAlbumListProtocol;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.data.model.CommentItem;
import com.elnenia.data.model.ZmObject;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.adapter.ImageListAdapter;
import com.elnenia.ui.common.view.CardView;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.common.view.ZhimaTopbar;

public class BusinessInfoActivity extends BaseActivity {

	private TextView nameView;
	private com.elnenia.ui.common.view.CardView infoCard;
	ZmObject business;
	private com.elnenia.data.cache.DiaryManager dataManager;
    /**
     * A state-13 reply replaces this whole. showInfoList reads it, so it must be set before that
     * call.
     */
    private com.elnenia.data.model.PagedList<CommentItem> itemPage;
    private TextView titleView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.business_info_activity);
		
		ZhimaTopbar topbar = (ZhimaTopbar)findViewById(R.id.topbar);
		LinearLayout leftView = (LinearLayout)View.inflate(this,R.layout.topbar_base_left, null);
		topbar.setLeftView(leftView);
		
		View close = topbar.findViewById(R.id.left);
		close.setOnClickListener(new BusinessInfoCloseListener(this));
		TextView title = (TextView)topbar.findViewById(R.id.title);
		title.setText(R.string.title_business_info);
		
		nameView = (TextView)findViewById(R.id.name);
		infoCard = (CardView)findViewById(R.id.datalist);
		titleView = (TextView)findViewById(R.id.spacename);
		dataManager = com.elnenia.data.cache.DiaryManager.getInstance(this);
		  
		Intent intent = getIntent();
		long itemId = intent.getLongExtra("activity_extra", -1);
		business = com.elnenia.data.cache.DiaryManager.getInstance(this).getDiaryById(itemId);
		if(business != null) {
			nameView.setText(business.getName());
			titleView.setText(business.getTitle());
            // Replies are keyed by computeId(), not by the intent id.
            itemPage = dataManager.getReplies(business.computeId());
            if(itemPage.isEmpty()) {
                // Progress is shown only on the network path and is dismissed by the first reply
                // of any state.
                showProgressById("", R.string.please_wait);
                dataManager.fetchReplies(business, false, this);
            }
            else {
                showInfoList();
            }
		}
        else {
            // The screen closes after the toast in both cases; the message depends on whether there
            // is network.
            if(NetworkStatus.isConnected()) {
                ToastUtil.show(this, R.string.toast_not_found);
                finish();
            }
            else {
                ToastUtil.show(this, R.string.toast_no_network);
                finish();
            }
        }
	}
	
	private void showInfoList() {
		// A new adapter and card listener are made on every call, so each reply rebuilds the card
		// instead of updating items.
		ImageListAdapter adapter = new ImageListAdapter(this, R.layout.album_list_item, itemPage.getItems());
		infoCard.setAdapter(adapter);
		infoCard.setCardListener(new BusinessInfoImageClickListener(this));
	}
	
	@Override
	public final void onRequestStart(ProtocolHandlerBase request) {
	}

	@Override
	public final void onResponse(ProtocolHandlerBase response) {
        dismissProgress();
        // Failed requests and bad results leave the card unchanged and show no toast; only the
        // progress is dismissed.
        if(response.isRequestOk()) {
            if(response.getState() == 13) {
                if(response.isResultOk()) {
                    GetZMObjectAlbumListProtocol protocol = (GetZMObjectAlbumListProtocol)response;
                    itemPage = protocol.getPagedList();
                    showInfoList();
                }
            }
        }
	}

}
