/*
 * Receives the ImagePicker result and, when its code is 0, uploads the picked file's path as the
 * couple's focus image; CouplesPlugin receives the request callbacks.
 */
package com.elnenia.ui.space.couples;

import com.elnenia.ui.image.PickResult;
import com.elnenia.ui.image.SelectionCallback;

final class ImagePickCallback implements SelectionCallback {
    final CouplesPlugin plugin;

    ImagePickCallback(CouplesPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void onPicked(PickResult result) {
        // Any nonzero code is dropped without feedback.
        if (result.getCode() == 0) {
            // 上传至服务器
            plugin.coupleManager.uploadFocusImage(
                    plugin.couple.getZmObjectId(),
                    plugin.couple.getSpaceType(), result.getPath(),
                    plugin);
        }
    }
}
