/*
 * On a pick with code 0, uploads the picked file as the couple's focus image through coupleApi,
 * passing the object id, space type and file path. Other codes do nothing.
 */
package com.elnenia.ui.space.couples;

import com.elnenia.ui.image.PickResult;
import com.elnenia.ui.image.SelectionCallback;

final class FollowCallback implements SelectionCallback {
    final CouplesActivity activity;

    FollowCallback(CouplesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPicked(PickResult pick) {
        if (pick.getCode() == 0) {
            this.activity.coupleApi.uploadFocusImage(
                    this.activity.couple.getZmObjectId(), this.activity.couple.getSpaceType(), pick.getPath(),
                    this.activity.getSelf());
        }
    }
}
