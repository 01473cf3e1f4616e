/*
 * Finishes the NoticeActivity passed to the constructor when the attached view is clicked, which
 * closes that screen.
 */
package com.elnenia.ui.space.activity;

import android.view.View;

final class NoticeCloseClickListener
    implements android.view.View.OnClickListener
{

    NoticeCloseClickListener(NoticeActivity noticeactivity)
    {
        activity = noticeactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }

    final NoticeActivity activity;
}
