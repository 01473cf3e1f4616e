package com.elnenia.ui.usercenter.watchdog.activity;

import com.elnenia.data.model.Coupon;
import com.elnenia.ui.common.view.ConfirmListener;

/**
 * Runs when the delete confirmation is accepted. position is the row index captured at the long
 * press.
 */
final class CouponDeleteConfirmListener implements ConfirmListener {
  final ListSection owner;
  private final int position;
  private final Coupon coupon;

  CouponDeleteConfirmListener(ListSection paramListSection, int paramInt)
  {
    this.owner = paramListSection;
    this.position = paramInt;
    this.coupon = ((paramListSection.pagedList == null) || (paramInt < 0)
        || (paramInt >= paramListSection.pagedList.getItems().size()))
        ? null : (Coupon)paramListSection.pagedList.getItems().get(paramInt);
  }

  @Override
  public final void onConfirm() {
	  if ((this.owner.pagedList == null) || (this.owner.pagedList.isEmpty()) || (this.coupon == null))
	      return;
	    // The coupon was taken from the page when this listener was created, so a page changed
	    // since then does not change which coupon is removed. The reply goes to couponObserver.
	    Coupon localCoupon = this.coupon;
	    this.owner.cache.requestRemoveFavorite(localCoupon.getCouponId(), this.owner.callback);
  }
}
