package com.elnenia.ui.usercenter.data.activity;

import android.view.View;

import com.elnenia.R;
import com.elnenia.base.file.FileUtils;
import com.elnenia.base.file.MediaStoreHelper;
import com.elnenia.data.model.AlbumPhoto;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.image.ImageLoader;

/**
 * Saves the photo on the current page to the picture directory and the media store, as the other
 * preview screens do. Only a photo already downloaded for the page can be saved.
 */
final class PhotoActionListener implements View.OnClickListener {
    final AlbumPreviewActivity activity;

    PhotoActionListener(AlbumPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AlbumPhoto photo = AlbumPreviewActivity.getCurrentPhoto(activity);
        String localPath = photo == null ? null
                : ImageLoader.getInstance().resolveLocalKey(photo.getImageUrl(), activity.type);
        boolean saved = false;
        if (localPath != null) {
            // Millisecond time plus the file's extension; the time is also the image date.
            long now = System.currentTimeMillis();
            String name = now + "." + FileUtils.getFileExtension(localPath);
            String target = FileUtils.getPicturePath(name);
            if (target != null) {
                saved = FileUtils.copyFile(localPath, target);
                if (saved) {
                    MediaStoreHelper.insertImageWithDate(activity.getContentResolver(), name, name, now,
                            FileUtils.getMimeType(localPath), target);
                }
            } else {
                ToastUtil.show(activity.getApplicationContext(), R.string.sd_card_missing);
            }
        }
        if (saved) {
            ToastUtil.show(activity.getApplicationContext(), R.string.save_succeeded);
        } else {
            ToastUtil.show(activity.getApplicationContext(), R.string.image_save_failed, 0);
        }
    }
}
