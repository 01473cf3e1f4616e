/*
 * Opens the info screen for a tapped notice. It looks up the Notice at the clicked position in the
 * activity's adapter and passes its computed id, with null as the third argument, to
 * NoticeActivity.openNoticeInfo.
 */
package com.elnenia.ui.space.activity;

import android.view.View;
import android.widget.AdapterView;

import com.elnenia.data.model.Notice;

final class NoticeItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    NoticeItemClickListener(NoticeActivity noticeactivity)
    {
        activity = noticeactivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        Notice notice = (Notice)activity.adapter.getItem(i);
        NoticeActivity.openNoticeInfo(activity, notice.computeId(), null);
    }

    final NoticeActivity activity;
}
