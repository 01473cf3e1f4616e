/*
 * Pages through coupons passed in the intent in a ViewFlow, starting at a given index. onCreate
 * rebuilds each UserCouponParcelable as a Coupon, copying all six fields, and hands the list to a
 * CouponAdapter. With no coupons it shows a network-check toast and closes the screen. The top
 * bar's friend-request view is reused for the DeleteClickListener action, and the back button gets
 * its own listener.
 */
package com.elnenia.ui.usercenter.watchdog.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.base.exception.NetworkToast;
import com.elnenia.data.cache.ProfileCache;
import com.elnenia.data.model.Coupon;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.ViewFlow;
import com.elnenia.ui.common.view.ZhimaTopbar;

import java.util.ArrayList;

public class MyCouponInfoActivity extends BaseActivity {
	ViewFlow couponFlow;
	ArrayList<Coupon> coupons;
	CouponAdapter pagerAdapter;
	ProfileCache couponRepository;
	private int initialIndex;
	/**
	 * Created by the field initialiser, so it exists before onCreate attaches it to the top bar.
	 */
	private View.OnClickListener actionListener = new DeleteClickListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.my_coupon_info);
		ZhimaTopbar topBar = (ZhimaTopbar) findViewById(R.id.topbar);
		RelativeLayout rightView = (RelativeLayout) View.inflate(this,
				R.layout.common_topbar_list_right, null);
		LinearLayout leftView = (LinearLayout) View.inflate(this,
				R.layout.common_topbar_list_left, null);

		topBar.setRightView(rightView);
		topBar.setLeftView(leftView);

		topBar.findViewById(R.id.top_bar_back).setOnClickListener(
				new BackClickListener(this));
		((ImageView) topBar.findViewById(R.id.top_user_logo))
				.setImageResource(R.drawable.ic_label_line);
		// The friend-request view serves as this screen's action button and is made visible below.
		topBar.findViewById(R.id.top_bar_friend_request).setOnClickListener(
				this.actionListener);
		topBar.findViewById(R.id.top_bar_friend_request).setVisibility(
				View.VISIBLE);
		((TextView) topBar.findViewById(R.id.top_bar_title))
				.setText(R.string.profile_show_coupon_decription);

		Intent intent = getIntent();
		// Page to open first, 0 when absent, passed straight to ViewFlow.setAdapter.
		this.initialIndex = intent.getIntExtra("activity_extra", 0);
		ArrayList<UserCouponParcelable> couponParcelables = intent
				.getParcelableArrayListExtra("activity_extra2");

		this.coupons = new ArrayList<Coupon>();

		// The "activity_extra2" list must be present, or this loop throws.
		for (UserCouponParcelable couponParcelable : couponParcelables) {
			Coupon coupon = new Coupon();
			coupon.setTitle(couponParcelable.title);
			coupon.setDescription(couponParcelable.description);
			coupon.setImageUrl(couponParcelable.imageUrl);
			coupon.setId(couponParcelable.couponId);
			coupon.setStartTime(couponParcelable.startTime);
			coupon.setEndTime(couponParcelable.endTime);
			this.coupons.add(coupon);

		}

		couponRepository = ProfileCache.getInstance(this);

		couponFlow = (ViewFlow) findViewById(R.id.coupon_flow);

		// An empty list finishes the activity instead of showing an empty flow.
		// checkNetworkAndToast gets the application context rather than this activity.
		if (!coupons.isEmpty()) {
			this.pagerAdapter = new CouponAdapter(this,
					R.layout.my_coupon_info_item, this.coupons);
			couponFlow.setAdapter(this.pagerAdapter, this.initialIndex);
		} else {
			NetworkToast.checkNetworkAndToast(this.getApplicationContext());
			this.finish();
		}

	}
}
