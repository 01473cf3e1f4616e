/*
 * Opens RecommendBottomListActivity for the couple with its computeId() and zmid. activity_extra2
 * is not set, unlike the "quanzi" variant. couple must be set before a click.
 */
package com.elnenia.ui.space.couples;

import android.content.Intent;
import android.view.View;

import com.elnenia.ui.space.activity.RecommendBottomListActivity;

final class RecommendClickListener implements View.OnClickListener {
    final CouplesActivity activity;

    RecommendClickListener(CouplesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.activity.getSelf(), RecommendBottomListActivity.class);
        intent.putExtra("activity_extra", this.activity.couple.computeId());
        intent.putExtra("zmid", this.activity.couple.getZmid());
        this.activity.startActivity(intent);
    }
}
