package com.elnenia.ui.usercenter.mycard;

import android.widget.Toast;

import com.elnenia.R;
import com.elnenia.base.file.FileUtils;
import com.elnenia.base.file.MediaStoreHelper;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.image.LoadListener;

/**
 * 下载完成
 */
final class DownloadCallback implements LoadListener {
    final DownloadClickListener clickListener;

    DownloadCallback(final DownloadClickListener _clickListener) {
        this.clickListener = _clickListener;
    }

    @Override
    public final void onSuccess(final String uri, final String fileName) {
        // The timestamp serves as both the file name and the media date. For a .png source, the
        // copy is named "<millis>.png".
        long current = System.currentTimeMillis();
        boolean success = false;
        // A null file name is counted as a failure.
        if (fileName != null) {

            String displayName = current + "." + FileUtils.getFileExtension(fileName);
            String path = FileUtils.getPicturePath(displayName);
            // A null path means there is nowhere to save the picture. The storage toast is
            // followed by the failure toast below.
            if (path != null) {
                success = FileUtils.copyFile(fileName, path);
                if (success) {
                    // The image is registered with the media store only after the copy succeeds.
                    MediaStoreHelper.insertImageWithDate(clickListener.activity.getContentResolver(), displayName, displayName, current, FileUtils.getMimeType(fileName), path);
                }
            } else
                ToastUtil.show(clickListener.activity.getApplicationContext(), R.string.sdcardNotExsit);
        }

        if (success)
            ToastUtil.show(clickListener.activity.getApplicationContext(), R.string.savePictureOk);
        else
            ToastUtil.show(clickListener.activity.getApplicationContext(), R.string.savePictureFailure, Toast.LENGTH_SHORT);

        clickListener.activity.dismissProgress();
    }

    @Override
    public final void onFailure(final String uri, final String fileName) {
        // On failure the progress dialog is dismissed first, then the failure toast is shown.
        clickListener.activity.dismissProgress();
        ToastUtil.show(clickListener.activity.getApplicationContext(), R.string.savePictureFailure, Toast.LENGTH_SHORT);
    }
}
