/*
 * Confirms a coupon deletion started by DeleteClickListener. It reads the selected couponFlow
 * position, shows a loading progress, and asks couponRepository to remove that coupon, passing
 * DeleteResponseCallback the coupon and position for the reply.
 */
package com.elnenia.ui.usercenter.watchdog.activity;

import com.elnenia.R;
import com.elnenia.base.exception.NetworkToast;
import com.elnenia.data.model.Coupon;
import com.elnenia.ui.common.view.ConfirmListener;

final class ConfirmDialogCallback implements ConfirmListener
{
    final DeleteClickListener outer;
    ConfirmDialogCallback(DeleteClickListener outer)
    {
    	this.outer=outer;
    }
    /**
     * {@inheritDoc}
     */
	@Override
    public final void onConfirm()
    {
        if (null == outer.activity.coupons)
        {
            return;
        }
        int position = outer.activity.couponFlow.getSelectedItemPosition();
        // With three coupons, only positions 0 to 2 send a request; any other position ends in the
        // network check toast instead.
        if (position >= 0 && outer.activity.coupons.size() > position)
        {
            Coupon coupon = outer.activity.coupons.get(position);
            outer.activity.showProgressById("", R.string.tip_loading_loading);
            outer.activity.couponRepository.requestRemoveFavorite(coupon.getId(), new DeleteResponseCallback(outer.activity,coupon, position));
        }
        else
        {
            NetworkToast.checkNetworkAndToast(outer.activity.getApplicationContext()); 
        }
    }
}
