/*
 * Buttons of a dialog on the visit password screen. Cancel closes the whole screen; confirm checks
 * the typed password before saving it.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.text.TextUtils;

import com.elnenia.R;
import com.elnenia.data.cache.DataManager;
import com.elnenia.ui.common.view.DeleteConfirmListener;
import com.elnenia.ui.common.view.ToastUtil;

final class VisitPwdDialogActions
    implements DeleteConfirmListener
{

    @Override
    public final void onCancel()
    {
        activity.finish();
    }

    @Override
    public final void onConfirm()
    {
        // These checks match VisitPwdSubmitListener's, so both must change together. Trimming
        // comes first, so "  abc123  " passes as abc123. abc-12 fails because the hyphen is not a
        // word character, and abc12 is one character short; both reopen pwdDialog.
        String s = activity.pwdInput.getText().toString().trim();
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

    VisitPwdDialogActions(ZmCardVisitPwdActivity zmcardvisitpwdactivity)
    {
        super();
        activity = zmcardvisitpwdactivity;
    }
}
