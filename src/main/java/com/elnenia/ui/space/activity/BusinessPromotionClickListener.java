/*
 * Routes promotion taps on the business screen. A true click opens the promotion list, and false
 * opens the detail screen for the tapped promotion.
 */
package com.elnenia.ui.space.activity;

import android.content.Intent;

import com.elnenia.ui.common.view.PhotoClickCallback;

final class BusinessPromotionClickListener implements PhotoClickCallback {

    final BusinessActivity activity;

    BusinessPromotionClickListener(BusinessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int position, boolean click) {
        if (click) {
            Intent intent = new Intent(activity,
                    PromotionListActivity.class);
            intent.putExtra("activity_extra", activity.business.computeId());
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity,
                    PromotionInfoActivity.class);
            // Business is read without a null check, so it must be loaded before promotions can be
            // tapped.
            intent.putExtra("activity_extra", activity.business.computeId());
            intent.putExtra("position", position);
            activity.startActivity(intent);
        }
    }

}
