package com.elnenia.ui.space.activity;

import com.elnenia.base.util.BitmapUtils;
import com.elnenia.ui.image.LoadListener;

final class NoticeImageLoadCallback
    implements LoadListener
{

    NoticeImageLoadCallback(NoticeInfoActivity noticeinfoactivity)
    {
        activity = noticeinfoactivity;
    }

    /**
     * On failure the cover keeps its current image.
     */
    @Override
    public final void onFailure(String s, String s1)
    {
    }

    @Override
    public final void onSuccess(String s, String s1)
    {
        // The cover is set only when the second argument is non-null and non-empty.
        if(s1 != null && !s1.equals(""))
            activity.coverImage.setImageBitmap(BitmapUtils.loadFittedBitmap(activity, s1));
    }

    final NoticeInfoActivity activity;
}
