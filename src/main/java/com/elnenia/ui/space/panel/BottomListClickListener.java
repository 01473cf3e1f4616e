/*
 * Opens the bottom recommendation list for the object held by the owning feed plugin when the view
 * is clicked.
 */
package com.elnenia.ui.space.panel;

import android.content.Intent;
import android.view.View;

import com.elnenia.ui.space.activity.RecommendBottomListActivity;

final class BottomListClickListener implements View.OnClickListener {
    final SpaceFeedPlugin owner;

    BottomListClickListener(SpaceFeedPlugin owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(owner.activity,
                RecommendBottomListActivity.class);
        // The extras carry the object's computed id, its zmid, and a fixed tag string under
        // activity_extra2, which the target screen reads.
        intent.putExtra("activity_extra",
                owner.item.computeId());
        intent.putExtra("zmid",
                owner.item.getZmid());
        intent.putExtra("activity_extra2",
                "quanzi");
        owner.startActivity(intent);
    }
}
