/*
 * Handles the request that clears a space's visit password, reaching the activity through the
 * ZmCardPrivacyTextListener it was built with. onRequestStart shows a progress dialog, and
 * onResponse dismisses it before reporting the outcome.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.view.View;
import com.elnenia.R;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.base.protocol.SpaceVisitPasswordProtocol;
import com.elnenia.ui.common.view.ToastUtil;

final class ClearPasswordCallback
    implements ApiConfig
{

    @Override
    public final void onRequestStart(ProtocolHandlerBase protocolhandlerbase)
    {
        owner.activity.showProgressById("", R.string.visit_pwd_clearing);
    }

    @Override
    public final void onResponse(ProtocolHandlerBase protocolhandlerbase)
    {
        owner.activity.dismissProgress();
        // A failed request shows load_failed. A successful request whose state is not 142, or
        // whose result is not ok, shows nothing.
        if(protocolhandlerbase.isRequestOk())
        {
            if(protocolhandlerbase.getState() == 142 && protocolhandlerbase.isResultOk())
            {
                SpaceVisitPasswordProtocol spacevisitpasswordprotocol = (SpaceVisitPasswordProtocol)protocolhandlerbase;
                // Only when supportsRetry() returns true is the password row hidden and its text
                // emptied; otherwise the row stays and the failure toast appears.
                if(spacevisitpasswordprotocol.supportsRetry())
                {
                    ToastUtil.show(owner.activity.getApplicationContext(), R.string.visit_pwd_updated);
                    owner.activity.passwordLayout.setVisibility(View.GONE);
                    owner.activity.passwordText.setText("");
                } else
                {
                    ToastUtil.show(owner.activity.getApplicationContext(), R.string.visit_pwd_update_failed);
                }
            }
        } else
        {
            ToastUtil.show(owner.activity.getApplicationContext(), R.string.load_failed);
        }
    }

    final ZmCardPrivacyTextListener owner;

    ClearPasswordCallback(ZmCardPrivacyTextListener zmcardprivacytextlistener)
    {
        super();
        owner = zmcardprivacytextlistener;
    }
}
