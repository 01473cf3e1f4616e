/*
 * Handles the reply to a photo delete sent by DeletePhotoConfirmListener. On success it marks the
 * change and removes the photo from the preview list. It then either closes the screen or rebuilds
 * the pager and shows the current page. Otherwise it shows the server's message.
 */
package com.elnenia.ui.usercenter.data.activity;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.data.model.AlbumPhoto;
import com.elnenia.ui.common.view.ToastUtil;

/**
 * Result of a photo delete: on success the photo leaves the pager; the screen closes when the
 * album is empty.
 */
final class DeletePhotoCallback implements ApiConfig {
    final AlbumPreviewActivity activity;
    private final AlbumPhoto photo;

    DeletePhotoCallback(AlbumPreviewActivity activity, AlbumPhoto photo) {
        this.activity = activity;
        this.photo = photo;
    }

    @Override
    public final void onRequestStart(ProtocolHandlerBase protocol) {
    }

    @Override
    public final void onResponse(ProtocolHandlerBase protocol) {
        activity.dismissProgress();
        // All three conditions must hold. A network failure also lands in the toast branch, with
        // the protocol's result message.
        if (protocol.isRequestOk() && protocol.getState() == 89 && protocol.isResultOk()) {
            AlbumPreviewActivity.markPhotoChanged(activity, true);
            // Removal comes before the empty check. For example, deleting the only photo leaves
            // zero and finishes without touching the pager.
            activity.photos.remove(photo);
            if (activity.photos.isEmpty()) {
                activity.finish();
                return;
            }
            activity.refreshPager();
            AlbumPreviewActivity.showCurrentPhoto(activity);
        } else {
            ToastUtil.show(activity.getApplicationContext(), protocol.getResultMessage());
        }
    }
}
