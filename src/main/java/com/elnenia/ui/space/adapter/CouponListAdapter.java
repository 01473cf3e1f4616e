/*
 * Binds Coupon objects to grid cells showing the title, a month.day validity span and the coupon
 * picture, recycling views through a CouponHolder.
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
 * 商家优惠券列表适配器: title, validity and picture of each coupon.
 */
public final class CouponListAdapter extends BaseListAdapter {
	private BaseActivity activity;

	public CouponListAdapter(BaseActivity activity, int resource, ArrayList<Coupon> items) {
		// The layout passed up is always coupon_grid_item; the resource argument is not used.
		super(activity, R.layout.coupon_grid_item, items);
		this.activity = activity;
	}

	@Override
	public final Object createHolder(View view, Object data) {
		CouponHolder holder = new CouponHolder();
		holder.title = (TextView) view.findViewById(R.id.coupon_title);
		holder.time = (TextView) view.findViewById(R.id.coupon_time);
		holder.image = (ImageView) view.findViewById(R.id.coupon_image);
		return holder;
	}

	@Override
	public final void bindView(Object data, int position, View view) {
		Coupon coupon = (Coupon) data;
		CouponHolder holder = (CouponHolder) getHolder(view, coupon);
		holder.title.setText(coupon.getTitle());
		// Month and day only, so a span of 03.01-04.15 carries no year.
		SimpleDateFormat format = new SimpleDateFormat("MM.dd");
		holder.time.setText(format.format(new Date(coupon.getStartTime())) + "-"
				+ format.format(new Date(coupon.getEndTime())));
		// The businessdefault placeholder shows until the picture loads.
		ImageLoader.getInstance().displayImage(coupon.getImageUrl(), holder.image,
				activity.getActivityId(), R.drawable.businessdefault, "s");
	}

	/** Swaps the list; the caller notifies. */
	public final void setItems(ArrayList<Coupon> items) {
		// The new list replaces the old one whole.
		this.items = items;
	}

	/**
	 * Caches the three views so each bind skips findViewById.
	 */
	static final class CouponHolder {
		TextView title;
		TextView time;
		ImageView image;
	}
}
