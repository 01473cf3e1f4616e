/*
 * Opens MyCouponInfoActivity for a tapped coupon row. It copies every coupon on the owning
 * ListSection's current page into a list of UserCouponParcelable and passes that list with the
 * tapped position, so the detail screen gets the whole page rather than one coupon.
 */
package com.elnenia.ui.usercenter.watchdog.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elnenia.data.model.Coupon;

import java.util.ArrayList;

final class CouponItemClickListener implements AdapterView.OnItemClickListener {
  final ListSection owner;

  CouponItemClickListener(ListSection paramListSection) {
    this.owner = paramListSection;
  }

  @Override
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
	  if ((this.owner.pagedList == null) || (this.owner.pagedList.isEmpty()))
	      return;
	// A position outside the current page is ignored, so the index extra always points into the
	// list that is passed.
	if ((paramInt < 0) || (paramInt >= this.owner.pagedList.getItems().size()))
      return;
    ArrayList localArrayList = new ArrayList();
    for (int i = 0; ; i++)
    {
      // The loop exits only here, after the last item is copied. For a 3-item page it copies
      // indices 0 to 2 and then starts the activity.
      if (i >= this.owner.pagedList.getItems().size())
      {
        Intent localIntent = new Intent(this.owner.context, MyCouponInfoActivity.class);
        localIntent.putExtra("activity_extra", paramInt);
        localIntent.putParcelableArrayListExtra("activity_extra2", localArrayList);
        this.owner.context.startActivity(localIntent);
        return;
      }
      Coupon localCoupon = new Coupon();
      localCoupon = (Coupon)this.owner.pagedList.getItems().get(i);
      UserCouponParcelable couponParcelable = new UserCouponParcelable();
      couponParcelable.title = localCoupon.getTitle();
      couponParcelable.description = localCoupon.getDescription();
      couponParcelable.imageUrl = localCoupon.getImageUrl();
      couponParcelable.couponId = localCoupon.getCouponId();
      couponParcelable.startTime = localCoupon.getStartTime();
      couponParcelable.endTime = localCoupon.getEndTime();
      localArrayList.add(couponParcelable);
    }
  }
}
