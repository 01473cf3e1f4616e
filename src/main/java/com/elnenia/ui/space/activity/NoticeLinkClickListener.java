/*
 * Opens a clicked notice photo in PreviewActivity, taking the URL from the view's tag; clicks from
 * any view other than img_photo are ignored.
 */
package com.elnenia.ui.space.activity;

import android.content.Intent;
import android.view.View;
import com.elnenia.R;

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
        switch(view.getId())
        {
        case R.id.img_photo:
        {
            // the link URL is stored in the view's tag
            String s = (String)view.getTag();
            // A view without a tag carries no link, so nothing opens.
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
