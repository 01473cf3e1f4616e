/*
 * Pages through a group's cached coupons in a ViewFlow, starting at the index in the "position"
 * extra (0 when absent). The group is found by the "activity_extra" id, and its coupon page is
 * read from CouponDataManager. Nothing is requested here, so an empty cache leaves the flow
 * without an adapter. The topbar holds a close button and a visible delete button wired to
 * CouponDeleteClickListener.
 */
package com.elnenia.ui.space.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.base.exception.NetworkToast;
import com.elnenia.data.cache.CouponDataManager;
import com.elnenia.data.model.Coupon;
import com.elnenia.data.model.ZmGroupObject;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.ViewFlow;
import com.elnenia.ui.common.view.ZhimaTopbar;
import com.elnenia.ui.space.adapter.CouponPagerAdapter;

import java.util.ArrayList;

public class CouponInfoActivity extends BaseActivity {
	
	ViewFlow couponFlow;
	com.elnenia.data.model.PagedList<Coupon> couponPage;
	private com.elnenia.data.cache.CouponDataManager couponDataManager;
	private com.elnenia.data.model.ZmGroupObject group;
	ArrayList<Coupon> coupons;
	CouponPagerAdapter couponAdapter;
	/**
	 * Created while the activity is constructed, before onCreate attaches it to the delete button.
	 */
	private View.OnClickListener deleteClickListener = new CouponDeleteClickListener(this);
	private int position;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.coupon_info_activity);
		
		couponFlow = (ViewFlow)findViewById(R.id.image_view_flow);
		
		ZhimaTopbar topbar = (ZhimaTopbar)findViewById(R.id.topbar);
		LinearLayout leftView = (LinearLayout)View.inflate(this,R.layout.topbar_base_left, null);
		RelativeLayout rightView = (RelativeLayout)View.inflate(this,R.layout.topbar_base_right, null);			
		topbar.setLeftView(leftView);
		topbar.setRightView(rightView);
		
		ImageView deleteIcon = (ImageView)topbar.findViewById(R.id.right_icon);
		deleteIcon.setImageResource(R.drawable.topbar_btn_delete_selector);
		View deleteView = topbar.findViewById(R.id.right);
		deleteView.setVisibility(View.VISIBLE);
		deleteView.setOnClickListener(deleteClickListener);
		
		View close = topbar.findViewById(R.id.left);
		close.setOnClickListener(new CouponCloseListener(this));
		TextView title = (TextView)topbar.findViewById(R.id.title);
		title.setText(R.string.title_coupon_info);
		
		couponDataManager = CouponDataManager.getInstance(this);
		
		Intent intent = getIntent();
		long objectId = intent.getLongExtra("activity_extra", -1);
        // Start index for the flow. It is not checked against the number of coupons here.
        position = intent.getIntExtra("position", 0);
		group = (ZmGroupObject)com.elnenia.data.cache.DiaryManager.getInstance(this).getDiaryById(objectId);
		if(group != null) {
			couponPage = couponDataManager.getCoupons(group);
			if (!couponPage.isEmpty()) {
				coupons = couponPage.getItems();
				couponAdapter = new CouponPagerAdapter(this, R.layout.street_image_viewflow_item, coupons);
				couponFlow.setAdapter(couponAdapter, position);
			}
		}
		else {
			// A missing group only shows a toast, and the activity stays open with an empty flow.
			NetworkToast.checkNetworkAndToast(getApplicationContext());
		}
	}

}
