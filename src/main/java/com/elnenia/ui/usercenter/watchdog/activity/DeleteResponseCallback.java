/*
 * Handles the reply to a coupon removal sent by ConfirmDialogCallback, holding the coupon and the
 * list position captured at that time. A failed request shows a network toast. A state-7 reply
 * either removes the entry and refreshes the pager, closing the activity when no coupons remain,
 * or toasts the server's result message. Other states change nothing beyond dismissing the
 * progress.
 */
package com.elnenia.ui.usercenter.watchdog.activity;

import com.elnenia.R;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.data.model.Coupon;
import com.elnenia.ui.common.view.ToastUtil;

final class DeleteResponseCallback  implements ApiConfig
{

	Coupon coupon;
    int position;
    final MyCouponInfoActivity activity;
    /**
     * 构造函数
     * @param coupon 删除的优惠券
     * @param position 优惠券在列表中位置
     */
    public DeleteResponseCallback(MyCouponInfoActivity activity,Coupon coupon, int position)
    {
    	this.activity=activity;
        this.coupon = coupon;
        this.position = position;
    }
    
    /**
     * {@inheritDoc}
     */
	@Override
    public final void onRequestStart(ProtocolHandlerBase handler)
    {
    }
	
    /**
     * {@inheritDoc}
     */
	@Override
    public final void onResponse(ProtocolHandlerBase handler)
    {
        activity.dismissProgress();
        if (!handler.isRequestOk())
        {
            ToastUtil.show(activity.getApplicationContext(),
                    R.string.network_problem, 0);
            return;
        }
        if (handler.getState() == 7)
        {
            if (handler.isResultOk())
            {
                // The caller of this activity receives result code 1 once a coupon has been
                // removed.
                activity.setResult(1);
                // position is the index captured when the request was sent; removing index 2 from
                // four coupons leaves three.
                activity.coupons.remove(position);
                if (activity.coupons.size() > 0)
                {
                    activity.pagerAdapter.setData(activity.coupons);
                    activity.pagerAdapter.notifyDataSetChanged();
                    activity.couponFlow.setSelection(activity.couponFlow.getSelectedItemPosition());
                }
                else
                {
                    activity.finish();
                }
                ToastUtil.show(activity.getApplicationContext(), "删除成功");
            }
            else
            {
                ToastUtil.show(activity.getApplicationContext(),
                        handler.getResultMessage(), 0);
            }
        }
    }

}
