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

  CouponDeleteConfirmListener(ListSection paramListSection, int paramInt)
  {
    this.owner = paramListSection;
    this.position = paramInt;
  }

  @Override
  public final void onConfirm() {
	  if ((this.owner.pagedList == null) || (this.owner.pagedList.isEmpty()))
	      return;
	    // The index is applied to the current page, so a page changed since the long press yields
	    // whatever item is now there. The reply goes to couponObserver.
	    Coupon localCoupon = (Coupon)this.owner.pagedList.getItems().get(this.position);
	    this.owner.cache.requestRemoveFavorite(localCoupon.getCouponId(), this.owner.callback);
  }
}
