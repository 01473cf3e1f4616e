/*
 * Saves the current card's QR image to a local file named after its URL. It downloads the image
 * through captureCard with a CardSaveCallback only when that file does not exist yet. An existing
 * file is reported as saved straight away.
 */
package com.elnenia.ui.usercenter.mycard;

import android.text.TextUtils;
import android.view.View;

import com.elnenia.R;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.image.ImageLoader;

import java.io.File;

final class CardSaveClickListener implements View.OnClickListener
{
    CardSaveClickListener(MyCardActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        activity.showProgress("", "\u6B63\u5728\u4FDD\u5B58...");
        String url = activity.card.getQrCodeImageUrl();
        String localUrl = ImageLoader.getInstance().resolveUrl(url, "");
        String ssub[] = TextUtils.split(localUrl, "/");
        String id = ssub[ssub.length - 1];
        // file name without its four-character extension
        id = TextUtils.substring(id, 0, id.length() - 4);
        String path = MyCardActivity.getImageFilePath(activity, id);
        if(!(new File(path)).exists())
        {
            MyCardActivity.captureCard(activity, id, new CardSaveCallback(this));
        } else
        {
            ToastUtil.show(activity.getSelf(), activity.getString(R.string.save_succeeded));
        }
        // Progress is dismissed as soon as the capture has been started. The callback shows and
        // dismisses its own progress separately.
        activity.dismissProgress();
    }

    final MyCardActivity activity;
}
