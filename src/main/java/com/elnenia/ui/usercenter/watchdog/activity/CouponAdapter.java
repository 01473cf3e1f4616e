/*
 * Binds Coupon entities to rows of the coupon_list_single layout for a BaseListAdapter.
 * createHolder looks up each row's widgets once into a CouponViewHolder. bindView fetches that
 * holder through getHolder and fills in the name, title, a date label and an image loaded through
 * ImageLoader under the hosting activity's id. setData only replaces the items reference and
 * notifies no observers.
 */
package com.elnenia.ui.usercenter.watchdog.activity;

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
import java.util.List;

/**
 * @description 优惠券
 */
public final class CouponAdapter extends BaseListAdapter
{
    private BaseActivity activity;

    /**
     * {@inheritDoc}
     */
	@Override
    public final Object createHolder(View view, Object entity)
    {
        CouponViewHolder holder = new CouponViewHolder();
        holder.expiredView = (TextView) view.findViewById(R.id.message_alert);
        holder.nameView = (TextView)view.findViewById(R.id.list_item_moreinfo);
        holder.dateView = (TextView)view.findViewById(R.id.list_item_date_text);
        holder.titleView = (TextView)view.findViewById(R.id.list_item_sheettitle);;
        holder.imageView = (ImageView)view.findViewById(R.id.list_item_image);
        holder.expiredView = (TextView) view.findViewById(R.id.message_alert);
        return holder;
    }

    @Override
    public final void bindView(Object entity, int position, View view)
    {
    	Coupon coupon = (Coupon)entity;
        CouponViewHolder holder = (CouponViewHolder) getHolder(view, coupon);
        // The expired label is hidden for every coupon; expiry is shown through the date text
        // instead.
        holder.expiredView.setVisibility(View.GONE);
        holder.nameView.setText(coupon.getName());
        long endTime = coupon.getEndTime();
        if (coupon.isExpired()) // "已过期" 使用此字段
        {
            holder.dateView.setText(R.string.coupon_list_date_expired);
        }
        else
        {
            // Dates keep only month and day, so a start in month 3 on day 1 and an end in month 4
            // on day 15 read 03.01-04.15.
            SimpleDateFormat sdf = new SimpleDateFormat("MM.dd");
            String startString = sdf.format(new Date(coupon.getStartTime()));
            String endString = sdf.format(new Date(endTime));
            holder.dateView.setText(startString + "-" + endString);
        }
        holder.titleView.setText(coupon.getTitle());
        ImageLoader.getInstance().displayImage(coupon.getImageUrl(), holder.imageView, activity.getActivityId(),R.drawable.defaultshopimage, "l");
    }

    /**
     * The layout is fixed to coupon_list_single whatever textViewResId is passed, and the context
     * is kept as a BaseActivity for its activity id.
     */
    public CouponAdapter(BaseActivity context, int textViewResId, List<Coupon> entities)
    {
        super(context, R.layout.coupon_list_single, entities);
        this.activity = context;
    }

    public final void setData(ArrayList<Coupon> entities)
    {
        this.items = entities;
    }
}
