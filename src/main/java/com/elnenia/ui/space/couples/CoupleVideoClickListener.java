/*
 * Opens ZmSpaceVedioImageActivity when the card's bottom area is clicked, with the same two extras
 * as the TOP_BOTTOM drag in CoupleSeekListener.
 */
package com.elnenia.ui.space.couples;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.elnenia.ui.space.zmspace.activity.ZmSpaceVedioImageActivity;

final class CoupleVideoClickListener implements OnClickListener {
    final CouplesPlugin plugin;

    CoupleVideoClickListener(CouplesPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(plugin.activity,
                ZmSpaceVedioImageActivity.class);
        // Reads plugin.couple without a check, so bindData must have set a couple before the
        // click.
        intent.putExtra("activity_extra",
                plugin.couple.computeId());
        intent.putExtra("styleId", plugin.cardView.getStyleId());
        plugin.startActivity(intent);
    }
}
