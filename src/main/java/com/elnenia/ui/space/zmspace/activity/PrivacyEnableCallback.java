/*
 * Reports the result of a SpaceReplySetProtocol request for a ZmCardPrivacySetActivity, using a
 * flag given at construction. onRequestStart shows a progress dialog. onResponse dismisses it,
 * then picks a toast: the flag chooses between the fields_show and fields_hide messages, and
 * supportsRetry() chooses success or failure.
 */
package com.elnenia.ui.space.zmspace.activity;

import com.elnenia.R;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.base.protocol.SpaceReplySetProtocol;
import com.elnenia.ui.common.view.ToastUtil;

final class PrivacyEnableCallback
    implements ApiConfig
{

    @Override
    public final void onRequestStart(ProtocolHandlerBase protocolhandlerbase)
    {
        activity.showProgressById("", R.string.fields_setting_progress);
    }

    @Override
    public final void onResponse(ProtocolHandlerBase protocolhandlerbase)
    {
        activity.dismissProgress();
        if(protocolhandlerbase.isRequestOk())
        {
            // Only state 141 with an ok result gets a toast. A successful request in another state
            // just closes the progress dialog.
            if(protocolhandlerbase.getState() == 141 && protocolhandlerbase.isResultOk())
            {
                SpaceReplySetProtocol spacereplysetprotocol = (SpaceReplySetProtocol)protocolhandlerbase;
                // For example, a callback built with true whose protocol returns false from
                // supportsRetry() shows fields_show_failed.
                if(enabled)
                {
                    if(spacereplysetprotocol.supportsRetry())
                    {
                        ToastUtil.show(activity.getApplicationContext(), R.string.fields_show_succeeded);
                    } else
                    {
                        ToastUtil.show(activity.getApplicationContext(), R.string.fields_show_failed);
                    }
                } else
                if(spacereplysetprotocol.supportsRetry())
                {
                    ToastUtil.show(activity.getApplicationContext(), R.string.fields_hide_succeeded);
                } else
                {
                    ToastUtil.show(activity.getApplicationContext(), R.string.fields_hide_failed);
                }
            }
        } else
        {
            ToastUtil.show(activity.getApplicationContext(), R.string.load_failed);
        }
    }

    final ZmCardPrivacySetActivity activity;
    private boolean enabled;

    public PrivacyEnableCallback(ZmCardPrivacySetActivity zmcardprivacysetactivity, boolean flag)
    {
        super();
        activity = zmcardprivacysetactivity;
        enabled = false;
        enabled = flag;
    }
}
