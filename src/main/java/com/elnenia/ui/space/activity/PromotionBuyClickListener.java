/*
 * Starts the purchase of the promotion selected in the activity's view flow. A
 * PromotionBuyCallback holding that promotion and its view handles the reply.
 */
package com.elnenia.ui.space.activity;

import android.view.View;

import com.elnenia.R;
import com.elnenia.data.model.BusinessEvent;
import com.elnenia.ui.common.view.ToastUtil;

final class PromotionBuyClickListener
    implements android.view.View.OnClickListener
{

    PromotionBuyClickListener(PromotionInfoActivity promotioninfoactivity)
    {
        activity = promotioninfoactivity;
    }

    @Override
    public final void onClick(View view)
    {
        // When the product or the adapter is missing, the click is treated as coming before
        // loading: the not-loaded toast is shown and no request is sent.
        if(activity.product == null || activity.adapter == null)
        {
            ToastUtil.show(activity.getApplicationContext(), R.string.promotion_not_loaded, 0);
            return;
        }
        int i = activity.viewFlow.getSelectedItemPosition();
        // A position at or past the adapter count gets the same toast.
        if(activity.adapter.getCount() <= i)
        {
            ToastUtil.show(activity.getApplicationContext(), R.string.promotion_not_loaded, 0);
            return;
        } else
        {
            BusinessEvent promotion = (BusinessEvent)activity.adapter.getItem(i);
            View selectedView = activity.viewFlow.getSelectedView();
            activity.dataManager.buy(promotion.getCampaignId(), new PromotionBuyCallback(activity, promotion, selectedView));
            return;
        }
    }

    final PromotionInfoActivity activity;
}
