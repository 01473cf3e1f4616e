/*
 * Submit button of the visit password screen. The trimmed input is saved through DataManager for
 * the activity's card only after it passes the checks below, and the response goes to
 * VisitPwdSaveCallback.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.text.TextUtils;
import android.view.View;

import com.elnenia.R;
import com.elnenia.data.cache.DataManager;
import com.elnenia.ui.common.view.ToastUtil;

final class VisitPwdSubmitListener
    implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        String s = activity.pwdInput.getText().toString().trim();
        // Input of only spaces counts as empty after trimming and gets the visit_pwd_empty toast.
        // The ten-character pass_word1 passes and is sent.
        if(TextUtils.isEmpty(s))
            ToastUtil.show(activity, R.string.visit_pwd_empty);
        else
        // the password must be 6 to 20 word characters
        if(!s.matches("^\\w+$") || s.length() < 6 || s.length() > 20)
            activity.pwdDialog.show();
        else
            DataManager.getInstance(activity.getApplicationContext()).setAccessPassword(activity.card, s, new VisitPwdSaveCallback(activity));
    }

    final ZmCardVisitPwdActivity activity;

    VisitPwdSubmitListener(ZmCardVisitPwdActivity zmcardvisitpwdactivity)
    {
        super();
        activity = zmcardvisitpwdactivity;
    }
}
