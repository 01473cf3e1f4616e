package com.elnenia.ui.usercenter.mycard;

import com.elnenia.R;
import com.elnenia.base.util.SaveCallback;
import com.elnenia.ui.common.view.ActionSheetItem;

/**
 * Resumes a deferred menu action once the card image download finishes.
 */
final class CardImageDownloadCallback implements SaveCallback
{
    CardImageDownloadCallback(CardMenuItemListener listener, ActionSheetItem actionsheetitem, int i, String s)
    {
        itemListener = listener;
        menuItem = actionsheetitem;
        position = i;
        path = s;
    }

    @Override
    public final void onResult(Boolean result)
    {
        itemListener.menuClickListener.activity.dismissProgress();
        // Runs on success, using the path computed before the download started. After a failure
        // only the diary share, which sends the image URL and not the file, still runs.
        if (Boolean.TRUE.equals(result) || menuItem.getId() == R.id.share_diary)
        {
            MyCardActivity.shareCard(itemListener.menuClickListener.activity, menuItem, position, path);
        }
    }

    @Override
    public final void onStart()
    {
        itemListener.menuClickListener.activity.showProgress("", "\u8BF7\u7A0D\u7B49...");
    }

    final CardMenuItemListener itemListener;
    private final ActionSheetItem menuItem;
    private final int position;
    private final String path;
}
