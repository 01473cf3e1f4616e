/*
 * Opens ZmSpaceVedioImageActivity for the current couple, styled with couples_style and keyed by
 * computeId(). With no couple loaded the click is ignored.
 */
package com.elnenia.ui.space.couples;

import android.content.Intent;
import android.view.View;

import com.elnenia.R;
import com.elnenia.ui.space.zmspace.activity.ZmSpaceVedioImageActivity;

final class VideoImageClickListener implements View.OnClickListener {
    final CouplesActivity activity;

    VideoImageClickListener(CouplesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (this.activity.couple != null) {
            Intent intent = new Intent(this.activity.getSelf(), ZmSpaceVedioImageActivity.class);
            intent.putExtra("styleId", R.style.couples_style);
            intent.putExtra("activity_extra", this.activity.couple.computeId());
            this.activity.startActivity(intent);
        }
    }
}
