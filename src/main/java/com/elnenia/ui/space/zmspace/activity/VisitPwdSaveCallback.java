/*
 * Handles the response to a visit password save. It shows progress while the request runs. On
 * success, it returns the new password to the calling screen and closes this one; on failure, the
 * screen stays open with a toast.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.app.Activity;
import android.content.Intent;

import com.elnenia.R;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.base.protocol.SpaceVisitPasswordProtocol;
import com.elnenia.ui.common.view.ToastUtil;

final class VisitPwdSaveCallback
    implements ApiConfig
{

    @Override
    public final void onRequestStart(ProtocolHandlerBase protocolhandlerbase)
    {
        activity.showProgressById("", R.string.visit_pwd_saving);
    }

    @Override
    public final void onResponse(ProtocolHandlerBase protocolhandlerbase)
    {
        activity.dismissProgress();
        if(protocolhandlerbase.isRequestOk())
        {
            // A successful request in a state other than 142, or with a result that is not ok,
            // only dismisses the progress dialog.
            if(protocolhandlerbase.getState() == 142 && protocolhandlerbase.isResultOk())
            {
                if(((SpaceVisitPasswordProtocol)protocolhandlerbase).supportsRetry())
                {
                    // The password is read again from the field at response time and trimmed, so
                    // it is whatever the field holds then, not a kept copy of the value sent.
                    String s = activity.pwdInput.getText().toString().trim();
                    ToastUtil.show(activity.getApplicationContext(), R.string.visit_pwd_updated);
                    // The intent only carries the password extra back through setResult; its
                    // target class starts nothing.
                    Intent intent = new Intent(activity, ZmCardPrivacySetActivity.class);
                    intent.putExtra("password", s);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                } else
                {
                    ToastUtil.show(activity.getApplicationContext(), R.string.visit_pwd_update_failed);
                }
            }
        } else
        {
            ToastUtil.show(activity.getApplicationContext(), R.string.load_failed);
        }
    }

    final ZmCardVisitPwdActivity activity;

    VisitPwdSaveCallback(ZmCardVisitPwdActivity zmcardvisitpwdactivity)
    {
        super();
        activity = zmcardvisitpwdactivity;
    }
}
