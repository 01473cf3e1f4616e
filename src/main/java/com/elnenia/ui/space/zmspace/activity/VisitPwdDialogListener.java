/*
 * A DialogCallback that only stores the visit password activity and declares no methods of its
 * own.
 */
package com.elnenia.ui.space.zmspace.activity;

import com.elnenia.ui.common.view.DialogCallback;

final class VisitPwdDialogListener
    implements DialogCallback
{

    VisitPwdDialogListener(ZmCardVisitPwdActivity zmcardvisitpwdactivity)
    {
        super();
        activity = zmcardvisitpwdactivity;
    }

    final ZmCardVisitPwdActivity activity;
}
