/*
 * Receives the load result for one content image and puts a bitmap into the PhotoView tagged with
 * that image inside the container. On success that bitmap is the downloaded file, decoded at
 * screen width and height. On failure it is the placeholder. Once cancel() is called, later
 * callbacks stop touching the view.
 */
package com.elnenia.ui.space.couples;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.elnenia.R;
import com.elnenia.base.log.Logger;
import com.elnenia.base.util.BitmapUtils;
import com.elnenia.data.model.SpaceContentImage;
import com.elnenia.ui.image.LoadListener;

import uk.co.senab.photoview.PhotoView;

final class PhotoLoadCallback implements LoadListener {
    private View container;
    private SpaceContentImage media;
    /**
     * Set only by cancel(). Once it is true, both callbacks return without decoding anything.
     */
    private boolean cancelled;
    final PhotoFragment fragment;

    public PhotoLoadCallback(PhotoFragment fragment, View container,
                             SpaceContentImage media) {
        this.fragment = fragment;
        this.container = container;
        this.media = media;
    }

    @Override
    public final void onSuccess(String url, String filePath) {
        if (!this.cancelled) {
            this.fragment.getActivity();
            showBitmap(BitmapUtils.decodeSampledFile(filePath,
                    BitmapUtils.screenWidth, BitmapUtils.screenHeight), true);
        }
    }

    @Override
    public final void onFailure(String url, String filePath) {
        if (!this.cancelled) {
            showBitmap(BitmapFactory.decodeResource(this.fragment
                    .getResources(), R.drawable.image_placeholder), false);
        }
    }

    private void showBitmap(Bitmap bitmap, boolean flag) {
        try {
            // The view is looked up by tag, compared with equals, so it must still be tagged with
            // this image. If it is not found, the bitmap is dropped and the progress bar stays as
            // it is.
            PhotoView photoView = (PhotoView) this.container
                    .findViewWithTag(this.media);
            if (photoView != null) {
                photoView.setImageBitmap(bitmap);
                // Passes true after a successful decode and false for the placeholder.
                photoView.a(flag);
                this.fragment.progressBar.setVisibility(View.GONE);
                photoView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Logger.forTag(PhotoFragment.TAG).error(e.getMessage(), e);
        }
    }

    public final void cancel() {
        this.cancelled = true;
    }
}
