/*
 * Saves the image shown in PreviewActivity into the pictures folder under a time-stamped name. It
 * registers the file with the media store only after a successful copy, and reports the result
 * with a toast.
 */
package com.elnenia.ui.space.activity;

import android.view.View;

import com.elnenia.R;
import com.elnenia.base.file.FileUtils;
import com.elnenia.base.file.MediaStoreHelper;
import com.elnenia.ui.common.view.ToastUtil;

final class PreviewSaveClickListener
    implements android.view.View.OnClickListener
{

    PreviewSaveClickListener(PreviewActivity previewactivity)
    {
        activity = previewactivity;
    }

    @Override
    public final void onClick(View view)
    {
        boolean flag;
        // currentUrl is the copy source and also supplies the file extension and MIME type; when
        // it is null, the method goes straight to the failure toast.
        if(activity.currentUrl != null)
        {
            long l = System.currentTimeMillis();
            // For example, a time of 1234 ms and a jpg source give 1234.jpg, which is passed twice
            // to the media store helper.
            String s = (new StringBuilder(String.valueOf(l))).append(".").append(FileUtils.getFileExtension(activity.currentUrl)).toString();
            String picturePath = FileUtils.getPicturePath(s);
            if(picturePath != null)
            {
                flag = FileUtils.copyFile(activity.currentUrl, picturePath);
                if(flag)
                    MediaStoreHelper.insertImageWithDate(activity.getContentResolver(), s, s, l, FileUtils.getMimeType(activity.currentUrl), picturePath);
            } else
            {
                // When no picture path is available, both this toast and the failure toast appear.
                ToastUtil.show(activity.getApplicationContext(), R.string.sd_card_missing);
                flag = false;
            }
        } else
        {
            flag = false;
        }
        if(flag)
        {
            ToastUtil.show(activity.getApplicationContext(), R.string.save_succeeded);
            return;
        } else
        {
            ToastUtil.show(activity.getApplicationContext(), R.string.image_save_failed, 0);
            return;
        }
    }

    final PreviewActivity activity;
}
