package com.elnenia.ui.usercenter.mycard;

import android.view.View;

import com.elnenia.ui.image.ImageLoader;

/**
 * 二维码存入手机相册
 */
final class DownloadClickListener implements View.OnClickListener {
    final MyCardActivity activity;

    DownloadClickListener(final MyCardActivity _activity) {
        this.activity = _activity;
    }

    @Override
    public final void onClick(final View view) {
        // The progress shown here is dismissed by DownloadCallback on both success and failure.
        activity.showProgress("", "正在下载...");
        ImageLoader.getInstance().loadImage(activity.card.getImageUrl(), "", new DownloadCallback(this));
    }
}
