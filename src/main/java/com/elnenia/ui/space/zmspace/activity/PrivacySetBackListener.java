/*
 * Back button of the privacy settings screen. It finishes the activity without setting a result
 * first.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.view.View;

final class PrivacySetBackListener
    implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }

    final ZmCardPrivacySetActivity activity;

    PrivacySetBackListener(ZmCardPrivacySetActivity zmcardprivacysetactivity)
    {
        super();
        activity = zmcardprivacysetactivity;
    }
}
