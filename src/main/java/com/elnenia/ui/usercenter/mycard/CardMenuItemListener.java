/*
 * Handles a card menu choice by finding the cached QR image file and sharing it, downloading the
 * image first when the file is missing.
 */
package com.elnenia.ui.usercenter.mycard;

import android.text.TextUtils;

import com.elnenia.ui.common.view.ActionSheetItem;
import com.elnenia.ui.common.view.PopupActionSheetListener;
import com.elnenia.ui.image.ImageLoader;

import java.io.File;

final class CardMenuItemListener
    implements PopupActionSheetListener
{
    CardMenuItemListener(CardMenuClickListener listener)
    {
        menuClickListener = listener;
    }

    @Override
    public final void onItemClick(ActionSheetItem item, int position)
    {
        String url = menuClickListener.activity.card.getQrCodeImageUrl();
        String localUrl = ImageLoader.getInstance().resolveUrl(url, "");
        String ssub[] = TextUtils.split(localUrl, "/");
        // The last path segment is the file name. For example, a resolved URL ending in
        // /ab12cd.png gives ab12cd, which then names the local file. A name shorter than four
        // characters gives a negative end index in the substring below.
        String id = ssub[ssub.length - 1];
        // file name without its four-character extension
        id = TextUtils.substring(id, 0, id.length() - 4);
        String path = MyCardActivity.getImageFilePath(menuClickListener.activity, id);
        // An existing file is shared at once. Otherwise captureCard produces the file, and
        // CardImageDownloadCallback does the sharing once the download finishes.
        if(!(new File(path)).exists())
            MyCardActivity.captureCard(menuClickListener.activity, id, new CardImageDownloadCallback(this, item, position, path));
        else
            MyCardActivity.shareCard(menuClickListener.activity, item, position, path);
    }

    final CardMenuClickListener menuClickListener;
}
