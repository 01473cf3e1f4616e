/*
 * Opens CoupleIntroActivity on an avatar click, passing the bound couple's computeId() under
 * "activity_extra". It reads plugin.couple without a check, so bindData must have run first.
 */
package com.elnenia.ui.space.couples;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.elnenia.ui.space.zmspace.activity.CoupleIntroActivity;

final class IntroOpenClickListener implements OnClickListener {
    final CouplesPlugin plugin;

    IntroOpenClickListener(CouplesPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(plugin.activity,
                CoupleIntroActivity.class);
        intent.putExtra("activity_extra", plugin.couple.computeId());
        plugin.startActivity(intent);
    }
}
