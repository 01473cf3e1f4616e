/*
 * Shows a pull-to-refresh grid of a group's coupons. onCreate resolves the group from the
 * "activity_extra" id. Each onResume reads the coupon page from CouponDataManager and either draws
 * a non-empty cache at once or requests coupons, so the grid is reloaded whenever the screen
 * resumes. The state-33 reply in onResponse replaces the page and redraws through showCoupons,
 * which builds the adapter on first use and later only swaps items.
 */
package com.elnenia.ui.space.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.base.protocol.BusinessCouponListProtocol;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.data.cache.CouponDataManager;
import com.elnenia.data.model.Coupon;
import com.elnenia.data.model.ZmGroupObject;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.PullToRefreshGridView;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.common.view.ZhimaTopbar;
import com.elnenia.ui.space.adapter.CouponListAdapter;

import java.util.ArrayList;

public class CouponListActivity extends BaseActivity {
	
	PullToRefreshGridView pullGridView;
	private GridView gridView;
	ZmGroupObject business;
	com.elnenia.data.cache.CouponDataManager couponDataManager;
	private com.elnenia.data.model.PagedList<Coupon> couponPage;
	private CouponListAdapter couponAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.coupon_activity);
		
		pullGridView = (PullToRefreshGridView)findViewById(R.id.grid);
		gridView = (GridView)pullGridView.getRefreshableView();
		
		couponDataManager = CouponDataManager.getInstance(this);
		
		Intent intent = getIntent();
		long objectId = intent.getLongExtra("activity_extra", -1);
		
		ZhimaTopbar topbar = (ZhimaTopbar)findViewById(R.id.topbar);
		LinearLayout leftView = (LinearLayout)View.inflate(this,R.layout.topbar_base_left, null);
		topbar.setLeftView(leftView);
		
		View close = topbar.findViewById(R.id.left);
		close.setOnClickListener(new CouponListBackListener(this));
		TextView title = (TextView)topbar.findViewById(R.id.title);
		title.setText("我的优惠券");
		
		// Only the lookup happens here. Loading waits for onResume, so it repeats on every resume.
		business = (ZmGroupObject)com.elnenia.data.cache.DiaryManager.getInstance(this).getDiaryById(objectId);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		if(business != null) {
			couponPage = couponDataManager.getCoupons(business);
			if(couponPage.isEmpty()) {
				couponDataManager.fetchCoupons(business, true, this);
			}
			else {
				showCoupons(couponPage.getItems());
			}
			
			// While the group exists, new listeners are created and set on every resume.
			pullGridView.setOnRefreshListener(new CouponRefreshListener(this));
			gridView.setOnItemClickListener(new CouponItemClickListener(this));
		}
		else {
			// A missing group shows a toast on every resume and keeps the screen open.
			com.elnenia.base.exception.NetworkToast.checkNetworkAndToast(getApplicationContext());
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Only result code 1 triggers a redraw, and it redraws the items the adapter already holds
		// without reading the cache again.
		if(resultCode == 1) {
			couponAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public final void onRequestStart(ProtocolHandlerBase request) {
	}

	@Override
	public final void onResponse(ProtocolHandlerBase response) {
		dismissProgress();
        if(response.isRequestOk()) {
            if(response.getState() == 33) {
                if(response.isResultOk()) {
                    BusinessCouponListProtocol protocol = (BusinessCouponListProtocol)response;
                    couponPage = protocol.getPagedList();
                    ArrayList<Coupon> coupons = couponPage.getItems();
                    showCoupons(coupons);
                    // The page's end flag decides whether the grid offers further loading.
                    pullGridView.setReachedEnd(couponPage.isReachedEnd());
                    // An empty result still goes through showCoupons, so an existing adapter is
                    // emptied before the no-coupon toast appears.
                    if(coupons.size() <= 0)
                        ToastUtil.show(this, R.string.toast_no_coupon);
                }
                else {
                    ToastUtil.show(this.getApplicationContext(), response.getResultMessage(), 0);
                }
                // Completion runs for every state-33 reply, good or bad result, so the pull view
                // leaves its loading state.
                pullGridView.onRefreshComplete();
                pullGridView.onLoadMoreComplete();
            }
        }
        else {
        	// Any failed request, whatever its state, shows the network toast and resets the pull
        	// view.
        	ToastUtil.show(this.getApplicationContext(), R.string.toast_no_network, 0);
            pullGridView.resetState();
        }
	}
	
	/**
	 * Creates the adapter with the given list on the first call; later calls pass the new list to
	 * setItems and notify.
	 */
	private void showCoupons(ArrayList<Coupon> items) {
		if(couponAdapter == null) {
			couponAdapter = new CouponListAdapter(this, R.layout.diary_list_item, items);
			gridView.setAdapter(couponAdapter);
		}
		else {
			couponAdapter.setItems(items);
			couponAdapter.notifyDataSetChanged();
		}
	}

}
