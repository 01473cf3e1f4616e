/*
 * Saves the image selected in the PhotoActivity gallery to the pictures folder. It copies the file
 * that ImageLoader resolves for the image URL to a new time-stamped name, registers the copy with
 * the media store, and ends with a success or failure toast.
 */
package com.elnenia.ui.space.activity;

import android.view.View;

import com.elnenia.R;
import com.elnenia.data.model.CommentItem;
import com.elnenia.base.file.FileUtils;
import com.elnenia.base.file.MediaStoreHelper;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.image.ImageLoader;

final class PhotoSaveClickListener
    implements android.view.View.OnClickListener
{

    PhotoSaveClickListener(PhotoActivity photoactivity)
    {
        activity = photoactivity;
    }

    @Override
    public final void onClick(View view)
    {
        int j = activity.gallery.getSelectedItemPosition();
        boolean flag;
        // Having no selection, or a position past the end of the adapter, falls through to the
        // failure toast.
        if(j >= 0 && activity.adapter.getCount() > j)
        {
            String s = ((CommentItem) activity.adapter.getItem(j)).getImageUrl();
            // local cached copy of the image
            String localPath = ImageLoader.getInstance().resolveLocalKey(s, activity.scaleType);
            // A null result from resolveLocalKey counts as a failed save.
            if(localPath != null)
            {
                long l = System.currentTimeMillis();
                // The name is the current milliseconds, a dot and the URL's extension; for
                // example, 1234 and jpg give 1234.jpg. The same millisecond value is passed to the
                // media store as the date.
                String fileName = (new StringBuilder(String.valueOf(l))).append(".").append(FileUtils.getFileExtension(s)).toString();
                String picturePath = FileUtils.getPicturePath(fileName);
                if(picturePath != null)
                {
                    flag = FileUtils.copyFile(localPath, picturePath);
                    if(flag)
                        MediaStoreHelper.insertImageWithDate(activity.getContentResolver(), fileName, fileName, l, FileUtils.getMimeType(s), picturePath);
                } else
                {
                    // With no picture path the user sees this toast and then the failure toast
                    // below, because flag is false.
                    ToastUtil.show(activity.getApplicationContext(), R.string.sd_card_missing);
                    flag = false;
                }
            } else
            {
                flag = false;
            }
        } else
        {
            flag = false;
        }
        if(flag)
        {
            ToastUtil.show(activity.getApplicationContext(), R.string.save_succeeded);
        } else
        {
            ToastUtil.show(activity.getApplicationContext(), R.string.image_save_failed, 0);
        }
    }

    final PhotoActivity activity;
}
