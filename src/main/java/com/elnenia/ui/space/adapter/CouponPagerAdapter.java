/*
 * Binds each Coupon to one full page showing its title, a year.month.day validity span, its
 * description and its picture, with the views kept in a CouponPageHolder.
 */
package com.elnenia.ui.space.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.data.model.Coupon;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.adapter.BaseListAdapter;
import com.elnenia.ui.image.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 优惠券详情页: one ViewFlow page per coupon.
 */
public final class CouponPagerAdapter extends BaseListAdapter {
	private BaseActivity activity;

	public CouponPagerAdapter(BaseActivity activity, int resource, ArrayList<Coupon> items) {
		super(activity, resource, items);
		this.activity = activity;
	}

	@Override
	public final Object createHolder(View view, Object data) {
		CouponPageHolder holder = new CouponPageHolder();
		holder.title = (TextView) view.findViewById(R.id.coupon_title);
		holder.time = (TextView) view.findViewById(R.id.coupon_time);
		holder.content = (TextView) view.findViewById(R.id.coupon_content);
		holder.image = (ImageView) view.findViewById(R.id.coupon_image);
		return holder;
	}

	@Override
	public final void bindView(Object data, int position, View view) {
		Coupon coupon = (Coupon) data;
		CouponPageHolder holder = (CouponPageHolder) getHolder(view, coupon);
		holder.title.setText(coupon.getTitle());
		// The full year is shown here, unlike the month.day span of the grid list.
		SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
		holder.time.setText(format.format(new Date(coupon.getStartTime())) + "-"
				+ format.format(new Date(coupon.getEndTime())));
		holder.content.setText(coupon.getDescription());
		// The mode string is "l", where the grid and list adapters pass "s"; the placeholder is
		// businessdefault.
		ImageLoader.getInstance().displayImage(coupon.getImageUrl(), holder.image,
				activity.getActivityId(), R.drawable.businessdefault, "l");
	}

	/**
	 * Caches the four views a page needs, so rebinding a recycled page skips the lookups.
	 */
	static final class CouponPageHolder {
		TextView title;
		TextView time;
		TextView content;
		ImageView image;
	}
}
