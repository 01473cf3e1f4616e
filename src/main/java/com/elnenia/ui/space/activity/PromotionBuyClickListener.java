package com.elnenia.ui.space.activity;

import android.view.View;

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
        // The same toast covers data not yet loaded and a selection outside the adapter.
        if(activity.product == null || activity.adapter == null)
        {
            ToastUtil.show(activity.getApplicationContext(), 2131361933, 0);
            return;
        }
        int i = activity.viewFlow.getSelectedItemPosition();
        if(activity.adapter.getCount() <= i)
        {
            ToastUtil.show(activity.getApplicationContext(), 2131361933, 0);
            return;
        } else
        {
            BusinessEvent activity2 = (BusinessEvent)activity.adapter.getItem(i);
            // The selected view is captured now, so the reply updates the card that was tapped
            // even if the selection moves first.
            View view1 = activity.viewFlow.getSelectedView();
            activity.dataManager.buy(activity2.getCampaignId(), new PromotionBuyCallback(activity, activity2, view1));
            return;
        }
    }

    final PromotionInfoActivity activity;
}
