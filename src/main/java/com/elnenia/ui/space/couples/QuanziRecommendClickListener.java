/*
 * Opens RecommendBottomListActivity for the couple with activity_extra2 set to "quanzi", plus its
 * computeId() and zmid. It differs from RecommendClickListener only in that extra. couple must be
 * set before a click.
 */
package com.elnenia.ui.space.couples;

import android.content.Intent;
import android.view.View;

import com.elnenia.ui.space.activity.RecommendBottomListActivity;

final class QuanziRecommendClickListener implements View.OnClickListener {
    final CouplesActivity activity;

    QuanziRecommendClickListener(CouplesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.activity.getSelf(), RecommendBottomListActivity.class);
        intent.putExtra("activity_extra", this.activity.couple.computeId());
        intent.putExtra("activity_extra2", "quanzi");
        intent.putExtra("zmid", this.activity.couple.getZmid());
        this.activity.startActivity(intent);
    }
}
