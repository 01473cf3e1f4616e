/*
 * Binds coupons from the owning ListSection into watchdog_section_item rows and asks for more data
 * when its reset hook fires. createHolder looks up the row views once into a CouponViewHolder, and
 * bindView fills in the title, creation time and image. onDataReset either reports the end of the
 * list once or starts the next request, whose reply CouponListObserver handles.
 */
package com.elnenia.ui.usercenter.watchdog.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.data.model.Coupon;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.adapter.BaseListAdapter;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.image.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.List;

final class CouponListAdapter extends BaseListAdapter
{
  final ListSection owner;

  CouponListAdapter(ListSection paramListSection, Context paramContext, int paramInt, List paramList)
  {
    super(paramContext, R.layout.watchdog_section_item, paramList);
    this.owner = paramListSection;
  }

  @Override
  public final Object createHolder(View paramView, Object paramObject)
  {
    CouponViewHolder localCouponViewHolder = new CouponViewHolder(this);
    localCouponViewHolder.imageView = ((ImageView)paramView.findViewById(R.id.img_joke_image));
    localCouponViewHolder.titleView = ((TextView)paramView.findViewById(R.id.txt_joke_title));
    localCouponViewHolder.dateView = ((TextView)paramView.findViewById(R.id.txt_joke_content));
    localCouponViewHolder.imageView = ((ImageView)paramView.findViewById(R.id.img_joke_image));
    localCouponViewHolder.layout = ((RelativeLayout)paramView.findViewById(R.id.layout_reply));
    return localCouponViewHolder;
  }

  @Override
  public final void bindView(Object paramObject, int paramInt, View paramView)
  {
    Coupon localCoupon = (Coupon)paramObject;
    CouponViewHolder localCouponViewHolder = (CouponViewHolder)getHolder(paramView, localCoupon);
    String str = localCoupon.getTitle();
    // An empty title is shown as a single space.
    if (str.equals(""))
      str = " ";
    localCouponViewHolder.titleView.setText(str);
    localCouponViewHolder.layout.setVisibility(View.GONE);
    // getCreatedOn is treated as epoch milliseconds and shown as month-day hour:minute in the
    // default time zone.
    localCouponViewHolder.dateView.setText(new SimpleDateFormat("MM-dd HH:mm").format(Long.valueOf(localCoupon.getCreatedOn())));
    ImageLoader.getInstance().displayImage(localCoupon.getImageUrl(), localCouponViewHolder.imageView, ((BaseActivity)this.context).getActivityId(), R.drawable.image_placeholder, "100x100fc");
  }

  @Override
  public final void onDataChanged()
  {
  }

  @Override
  public final void onDataReset()
  {
    // CouponListObserver sets owner.loading to true once a page reports its end or result code 1,
    // so here it means there are no more pages. The refreshing flag limits the toast to one per
    // request, because onRequestStart clears both flags.
    if (this.owner.loading)
    {
      if (!this.owner.refreshing)
      {
        ToastUtil.show(this.context, R.string.list_no_more);
        this.owner.refreshing = true;
      }
    }
    else
    {
      this.owner.listView.setLoading(true);
      this.owner.listView.addFooter();
      // listMode 1 pages through the favorites, and any other mode repeats the search with the
      // current keyword. Both calls pass false, while the reload after a delete passes true.
      if (this.owner.listMode == 1)
        this.owner.cache.requestFavorites(false, this.owner.callback);
      else
        this.owner.cache.requestSearch(this.owner.keyword, false, this.owner.callback);
    }
  }
}
