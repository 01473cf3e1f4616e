/*
 * Shows a group's promotion events as flowing pages, starting at the "position" index, with a buy
 * button in the top bar. The group comes from DiaryManager by the "activity_extra" id, and its
 * events come from the CouponDataManager cache; no request is made here. Page clicks go to
 * PromotionLinkClickListener and the buy button to PromotionBuyClickListener. An unknown id makes
 * the activity report through NetworkToast and close.
 */
package com.elnenia.ui.space.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.base.exception.NetworkToast;
import com.elnenia.data.cache.CouponDataManager;
import com.elnenia.data.cache.DiaryManager;
import com.elnenia.data.model.PagedList;
import com.elnenia.data.model.BusinessEvent;
import com.elnenia.data.model.ZmGroupObject;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.ViewFlow;
import com.elnenia.ui.common.view.ZhimaTopbar;
import com.elnenia.ui.space.adapter.SpaceEventAdapter;

import java.util.ArrayList;

/**
 * Space activity which shows single promotion's contents.
 */
public class PromotionInfoActivity extends BaseActivity {
	ViewFlow viewFlow;
	ZmGroupObject product;
	/** Data manager. */
	CouponDataManager dataManager;
	/** Result of events. */
	private PagedList<BusinessEvent> promotionResult;
	/** Adapter. */
	SpaceEventAdapter adapter;
	/** Product segment item position. */
	private int position;
	/**
	 * Listener of the product item clicked.
	 */
	private OnClickListener itemClickListener = new PromotionLinkClickListener(this);
	/**
	 * Attached to the top bar's right view once its icon has been set to the buy drawable.
	 */
	private OnClickListener rightClickListener = new PromotionBuyClickListener(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.promotion_info_event);
		viewFlow = (ViewFlow)findViewById(R.id.event_viewflow);
		ZhimaTopbar topbar = (ZhimaTopbar) findViewById(R.id.topbar);
		RelativeLayout rightView = (RelativeLayout) View.inflate(this, R.layout.ui_space_topbar_right, null);
		LinearLayout leftView = (LinearLayout) View.inflate(this, R.layout.ui_common_topbar_general_left, null);
		topbar.setRightView(rightView);
		topbar.setLeftView(leftView);
		topbar.findViewById(R.id.left_back).setOnClickListener(new PromotionCloseClickListener(this));
		((ImageView)topbar.findViewById(R.id.right_image)).setImageResource(R.drawable.tb_btn_buy);
		topbar.findViewById(R.id.right_view).setOnClickListener(rightClickListener);
		topbar.findViewById(R.id.right_view).setVisibility(View.VISIBLE);
		TextView titleView = (TextView)topbar.findViewById(R.id.title);
		titleView.setText(R.string.label_promotion_info_title);
		dataManager = CouponDataManager.getInstance(this);
		Intent it = getIntent();
		long activityId = it.getLongExtra("activity_extra",
				-1L);
		// Unlike the product info screen, this index is handed to the view flow without clamping
		// it to the item count.
		position = it.getIntExtra("position", 0);
		product = (ZmGroupObject)DiaryManager.getInstance(this).getDiaryById(activityId);
		if (product != null) {
			promotionResult = dataManager.getActivities(product);
			// The adapter is built even when the cached list is empty, in which case the view flow
			// has no pages.
			ArrayList<BusinessEvent> items = promotionResult.getItems();
			if (adapter == null) {
				adapter = new SpaceEventAdapter(this, R.layout.promotion_segment,
						items);
				adapter.setClickListener(itemClickListener);
				viewFlow.setAdapter(adapter, position);
			} else {
				adapter.setItems(items);
				adapter.notifyDataSetChanged();
			}
		} else {
			NetworkToast.checkNetworkAndToast(getApplicationContext());
			// The activity closes right after NetworkToast has reported the missing group.
			finish();
		}
	}
}
