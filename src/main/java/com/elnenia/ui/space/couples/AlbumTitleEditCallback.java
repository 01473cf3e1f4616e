/*
 * Handles the result of an image pick. On code 0 it stores the pick in the activity's
 * pendingComment and starts AlbumTitleEditActivity for a result.
 */
package com.elnenia.ui.space.couples;

import android.content.Intent;

import com.elnenia.R;
import com.elnenia.ui.image.PickResult;
import com.elnenia.ui.image.SelectionCallback;
import com.elnenia.ui.usercenter.data.activity.AlbumTitleEditActivity;

final class AlbumTitleEditCallback implements SelectionCallback {
    final CouplesActivity activity;

    AlbumTitleEditCallback(CouplesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPicked(PickResult pick) {
        // Any code other than 0 drops the pick without storing it or opening the screen.
        if (pick.getCode() == 0) {
            this.activity.pendingComment = pick;
            Intent intent = new Intent(this.activity.getSelf(), AlbumTitleEditActivity.class);
            intent.putExtra("styleId", R.style.couples_style);
            // Uses request code 10. pendingComment is set before the launch, so the pick is
            // already stored when the result comes back.
            this.activity.startActivityForResult(intent, 10);
        }
    }
}
