/*
 * Opens the image-source sheet tagged "addFocus" on click, so a camera or gallery choice is routed
 * to pickCoverImage.
 */
package com.elnenia.ui.space.couples;

import android.view.View;

final class AddFocusClickListener implements View.OnClickListener {
    final CouplesActivity activity;

    AddFocusClickListener(CouplesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.showImageSourceSheet("addFocus");
    }
}
