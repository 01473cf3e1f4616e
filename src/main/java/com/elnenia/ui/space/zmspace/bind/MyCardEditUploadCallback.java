/*
 * Receives the result of the photo picker and, for result code 0, uploads the picked file as the
 * space's logo through DataManager.
 */
package com.elnenia.ui.space.zmspace.bind;


import com.elnenia.data.cache.DataManager;
import com.elnenia.ui.image.PickResult;
import com.elnenia.ui.image.SelectionCallback;

final class MyCardEditUploadCallback implements SelectionCallback {
    final MyCardEditActivity activity;

    MyCardEditUploadCallback(MyCardEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPicked(PickResult result) {
        // Any non-zero code ends here with no upload and no message.
        if (result.getCode() == 0) {
            DataManager.getInstance(this.activity.getSelf()).uploadLogo(activity.spaceId, activity.spaceType, result.getPath(), this.activity);
        }
    }
}
