package com.elnenia.ui.space.activity;

import android.content.Intent;
import android.view.View;

final class NoticeLinkClickListener
    implements android.view.View.OnClickListener
{

    NoticeLinkClickListener(NoticeActivity noticeactivity)
    {
        activity = noticeactivity;
    }

    @Override
    public final void onClick(View view)
    {
        // Only the link view's id is handled. Other views sharing this listener are ignored.
        switch(view.getId())
        {
        case 2131165214:
        {
            // the link URL is stored in the view's tag
            String s = (String)view.getTag();
            // A view with no tag opens nothing.
            if(s != null)
            {
                Intent intent = new Intent(activity, PreviewActivity.class);
                intent.putExtra("url", s);
                activity.startActivity(intent);
            }
            break;
        }

        default:
            break;
        }
    }

    final NoticeActivity activity;
}
