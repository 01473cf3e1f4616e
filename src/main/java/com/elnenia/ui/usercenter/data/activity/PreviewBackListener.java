package com.elnenia.ui.usercenter.data.activity;

import android.app.Activity;
import android.view.View;

/**
 * Closes the preview; when a photo was deleted the caller gets RESULT_OK.
 */
final class PreviewBackListener implements View.OnClickListener {
    final AlbumPreviewActivity activity;

    PreviewBackListener(AlbumPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.photoChanged) {
            activity.setResult(Activity.RESULT_OK);
        }
        activity.finish();
    }
}
