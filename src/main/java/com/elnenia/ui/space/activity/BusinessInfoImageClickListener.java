/*
 * Routes image taps on the business info screen. A true flag opens the full album, and false opens
 * the photo viewer at the tapped position.
 */
package com.elnenia.ui.space.activity;

import android.content.Intent;

import com.elnenia.ui.common.view.PhotoClickCallback;

final class BusinessInfoImageClickListener implements PhotoClickCallback {

    final BusinessInfoActivity activity;

    BusinessInfoImageClickListener(BusinessInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int position, boolean albumId) {
        if (albumId) {
            Intent intent = new Intent(activity, AlbumActivity.class);
            // Both branches read business without a null check, so it must be loaded before images
            // can be tapped.
            intent.putExtra("activity_extra", activity.business.computeId());
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, PhotoActivity.class);
            intent.putExtra("activity_extra", activity.business.computeId());
            intent.putExtra("activity_position", position);
            activity.startActivity(intent);
        }
    }

}
