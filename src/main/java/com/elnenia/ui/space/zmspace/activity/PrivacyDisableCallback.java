/*
 * Reports the result of a SpacePrivacySetProtocol request for a ZmCardPrivacySetActivity, using a
 * flag given at construction. onRequestStart shows a progress dialog. onResponse dismisses it
 * first, then picks one of four toasts: the flag chooses between the open and close messages, and
 * the protocol's supportsRetry() chooses success or failure.
 */
package com.elnenia.ui.space.zmspace.activity;

import com.elnenia.R;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.base.protocol.SpacePrivacySetProtocol;
import com.elnenia.ui.common.view.ToastUtil;

final class PrivacyDisableCallback
    implements ApiConfig
{

    @Override
    public final void onRequestStart(ProtocolHandlerBase protocolhandlerbase)
    {
        activity.showProgressById("", R.string.privacy_setting_progress);
    }

    @Override
    public final void onResponse(ProtocolHandlerBase protocolhandlerbase)
    {
        activity.dismissProgress();
        if(protocolhandlerbase.isRequestOk())
        {
            // Only state 140 with an ok result is reported. A successful request in any other
            // state just closes the progress dialog with no toast.
            if(protocolhandlerbase.getState() == 140 && protocolhandlerbase.isResultOk())
            {
                SpacePrivacySetProtocol spaceprivacysetprotocol = (SpacePrivacySetProtocol)protocolhandlerbase;
                // For example, a callback built with false whose protocol returns true from
                // supportsRetry() shows privacy_close_succeeded.
                if(enabled)
                {
                    if(spaceprivacysetprotocol.supportsRetry())
                    {
                        ToastUtil.show(activity.getApplicationContext(), R.string.privacy_open_succeeded);
                    } else
                    {
                        ToastUtil.show(activity.getApplicationContext(), R.string.privacy_open_failed);
                    }
                } else
                if(spaceprivacysetprotocol.supportsRetry())
                {
                    ToastUtil.show(activity.getApplicationContext(), R.string.privacy_close_succeeded);
                } else
                {
                    ToastUtil.show(activity.getApplicationContext(), R.string.privacy_close_failed);
                }
            }
        } else
        {
            ToastUtil.show(activity.getApplicationContext(), R.string.load_failed);
        }
    }

    final ZmCardPrivacySetActivity activity;
    private boolean enabled;

    public PrivacyDisableCallback(ZmCardPrivacySetActivity zmcardprivacysetactivity, boolean flag)
    {
        super();
        activity = zmcardprivacysetactivity;
        enabled = false;
        enabled = flag;
    }
}
