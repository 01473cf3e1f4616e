/*
 * Finishes the NoticeInfoActivity passed to the constructor when the attached view is clicked,
 * which closes that screen.
 */
package com.elnenia.ui.space.activity;

import android.view.View;

final class NoticeInfoCloseClickListener
    implements android.view.View.OnClickListener
{

    NoticeInfoCloseClickListener(NoticeInfoActivity noticeinfoactivity)
    {
        activity = noticeinfoactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }

    final NoticeInfoActivity activity;
}
