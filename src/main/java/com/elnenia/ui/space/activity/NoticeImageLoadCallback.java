/*
 * Puts a loaded image into the cover view of NoticeInfoActivity. On success the file named by the
 * second argument is decoded with BitmapUtils.loadFittedBitmap and shown; failures leave the cover
 * unchanged.
 */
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

    @Override
    public final void onFailure(String s, String url)
    {
    }

    @Override
    public final void onSuccess(String s, String path)
    {
        if(path != null && !path.equals(""))
            activity.coverImage.setImageBitmap(BitmapUtils.loadFittedBitmap(activity, path));
    }

    final NoticeInfoActivity activity;
}
