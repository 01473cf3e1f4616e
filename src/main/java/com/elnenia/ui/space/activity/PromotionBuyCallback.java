/*
 * Handles the reply to buying a promotion. On success it shows a toast, stores the returned count
 * as the promotion's limit, and rewrites the remaining label in the page view captured at click
 * time. Any failure is shown as a toast.
 */
package com.elnenia.ui.space.activity;

import android.view.View;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.protocol.CountResponse;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.data.model.BusinessEvent;
import com.elnenia.ui.common.view.ToastUtil;

final class PromotionBuyCallback
    implements ApiConfig
{

    public PromotionBuyCallback(PromotionInfoActivity promotioninfoactivity, BusinessEvent promotion, View selectedView)
    {
        activity = promotioninfoactivity;
        item = promotion;
        view = selectedView;
    }

    /**
     * No progress indicator is shown while the purchase request runs.
     */
    @Override
    public final void onRequestStart(ProtocolHandlerBase protocolhandlerbase)
    {
    }

    @Override
    public final void onResponse(ProtocolHandlerBase protocolhandlerbase)
    {
        if(protocolhandlerbase.isRequestOk())
        {
            // 31: buy request
            if(protocolhandlerbase.getState() == 31)
            {
                if(protocolhandlerbase.isResultOk())
                {
                    ToastUtil.show(activity.getApplicationContext(), R.string.promotion_buy_succeeded);
                    // A successful response in this state is cast to CountResponse, so the handler
                    // that delivers it must be one.
                    int i = ((CountResponse)protocolhandlerbase).getCount();
                    item.setLimit(i);
                    // The label is looked up in the view captured when buy was tapped, not in
                    // whichever view is selected now.
                    TextView textview = (TextView)view.findViewById(R.id.txt_remain);
                    // a negative count means no limit
                    if(i < 0)
                    {
                        textview.setText((new StringBuilder(String.valueOf(activity.getApplication().getString(R.string.promotion_remaining)))).append(":").append("\u4E0D\u9650").toString());
                    } else
                    {
                        // For example, a count of 3 gives the remaining label, a colon, and 3.
                        textview.setText((new StringBuilder(String.valueOf(activity.getApplication().getString(R.string.promotion_remaining)))).append(":").append(i).toString());
                    }
                } else
                {
                    ToastUtil.show(activity.getApplicationContext(), protocolhandlerbase.getResultMessage(), 0);
                }
            }
        } else
        {
            ToastUtil.show(activity.getApplicationContext(), R.string.request_failed, 0);
        }
    }

    final PromotionInfoActivity activity;
    BusinessEvent item;
    View view;
}
