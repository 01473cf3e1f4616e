package com.elnenia.ui.usercenter.data.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.elnenia.R;
import com.elnenia.ui.image.LoadListener;

/**
 * Receives a downloaded photo for one preview page: decodes it, keeps it in the activity's bitmap
 * cache under its local path and shows it in place of the progress view.
 */
final class PhotoLoadListener implements LoadListener {
    final AlbumPreviewActivity activity;
    private final View page;

    PhotoLoadListener(AlbumPreviewActivity activity, View page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public final void onSuccess(String url, String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return;
        }
        activity.bitmapCache.put(path, bitmap);
        page.findViewById(R.id.load).setVisibility(View.GONE);
        ImageView imageView = (ImageView) page.findViewById(R.id.pohto_content);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageBitmap(bitmap);
    }

    @Override
    public final void onFailure(String msg, String url) {
        // The progress view is taken away; the page keeps its placeholder.
        page.findViewById(R.id.load).setVisibility(View.GONE);
    }
}
