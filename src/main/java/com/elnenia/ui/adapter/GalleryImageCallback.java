/*
 * Load listener for one gallery row. It hides the row's loading indicator and shows either the
 * decoded image or the owner's placeholder. The bitmap that was shown is stored in the owner's
 * cache, so later getView calls can skip the load.
 */
package com.elnenia.ui.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.elnenia.R;
import com.elnenia.base.util.BitmapUtils;
import com.elnenia.ui.image.LoadListener;

final class GalleryImageCallback implements LoadListener {

    /**
     * The row view that was current when the load started.
     */
    private View view;
    final GalleryAdapter owner;

    public GalleryImageCallback(GalleryAdapter galleryAdapter, View view) {
        owner = galleryAdapter;
        this.view = view;
    }

    public final void onSuccess(String url, String file) {
        view.findViewById(R.id.imageloading).setVisibility(View.GONE);
        ImageView image = (ImageView) view.findViewById(R.id.item_stream_image);
        // The downloaded file is decoded to a bitmap fitted through the owner's context; null
        // means decoding failed.
        Bitmap result = BitmapUtils.loadFittedBitmap(owner.context, file);
        if (result != null) {
            owner.imageCache.put(url, result);
            image.setVisibility(View.VISIBLE);
            // The file path is kept in the image view's tag.
            image.setTag(file);
            image.setImageBitmap(result);
        } else {
            // A failed decode caches the placeholder under the URL, so that URL is not loaded
            // again while the cache holds it.
            owner.imageCache.put(url, owner.placeholder);
            image.setVisibility(View.VISIBLE);
            image.setImageBitmap(owner.placeholder);
        }
    }

    public final void onFailure(String url, String file) {
        view.findViewById(R.id.imageloading).setVisibility(View.GONE);
        // Here the placeholder is cached under the file argument.
        owner.imageCache.put(file, owner.placeholder);
        ImageView image = (ImageView) view.findViewById(R.id.item_stream_image);
        image.setVisibility(View.VISIBLE);
        image.setImageBitmap(owner.placeholder);
    }
}
