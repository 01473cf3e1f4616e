/*
 * Back button of the visit password screen. It finishes the activity without setting a result,
 * unlike a successful save.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.view.View;

final class VisitPwdBackListener
    implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }

    final ZmCardVisitPwdActivity activity;

    VisitPwdBackListener(ZmCardVisitPwdActivity zmcardvisitpwdactivity)
    {
        super();
        activity = zmcardvisitpwdactivity;
    }
}
