/*
 * Turns a finished drag on the couple card's TouchSeekBar into one of four actions, chosen by the
 * drag's GradientDrawable orientation: BOTTOM_TOP opens ZmSpaceDiaryListActivity, TOP_BOTTOM opens
 * ZmSpaceVedioImageActivity with the card's style id, LEFT_RIGHT asks CouplesPlugin to add praise,
 * and RIGHT_LEFT opens RetrievalMainActivity. Each action reads the plugin's couple, activity and
 * cardView at drag time. When no couple is bound, each action calls
 * NetworkToast.checkNetworkAndToast instead.
 */
package com.elnenia.ui.space.couples;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;

import com.elnenia.base.exception.NetworkToast;
import com.elnenia.ui.common.view.SeekBarOrientationListener;
import com.elnenia.ui.common.view.TouchSeekBar;
import com.elnenia.ui.retrieval.activity.RetrievalMainActivity;
import com.elnenia.ui.space.activity.ViewPluginBaseActivity;
import com.elnenia.ui.space.zmspace.activity.ZmSpaceDiaryListActivity;
import com.elnenia.ui.space.zmspace.activity.ZmSpaceVedioImageActivity;

final class CoupleSeekListener implements SeekBarOrientationListener {
    final CouplesPlugin plugin;

    CoupleSeekListener(CouplesPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void onOrientationChanged(
            TouchSeekBar seekBar, GradientDrawable.Orientation orientation) {
        // Any other orientation, such as a diagonal, matches no branch and is ignored.
        if (orientation == GradientDrawable.Orientation.BOTTOM_TOP) {
            // 日志
            if (plugin.couple != null) {
                Intent intent = new Intent(plugin.activity,
                        ZmSpaceDiaryListActivity.class);
                // The couple's computeId() value travels under the "activity_extra" key, the same
                // key used by each of the three screens this listener opens.
                intent.putExtra("activity_extra", plugin.couple.computeId());
                ((ViewPluginBaseActivity) plugin.activity)
                        .setTransitionType(101);
                // Transition type 101 is set just above, before this start. The cast requires
                // plugin.activity to be a ViewPluginBaseActivity, otherwise it throws
                // ClassCastException.
                plugin.startActivity(intent);
            } else {
                NetworkToast.checkNetworkAndToast(plugin.activity);
            }
        } else if (orientation == GradientDrawable.Orientation.TOP_BOTTOM) {
            // 视频
            if (plugin.couple != null) {
                ((ViewPluginBaseActivity) plugin.activity)
                        .setTransitionType(102);
                // 打开背景和图片集
                Intent vacIntent = new Intent(plugin.activity,
                        ZmSpaceVedioImageActivity.class);
                vacIntent.putExtra(
                        "activity_extra", plugin.couple.computeId());
                // Besides the id, this screen also receives the header view's current style id.
                vacIntent.putExtra("styleId", plugin.cardView.getStyleId());
                plugin.startActivity(vacIntent);
            } else {
                NetworkToast.checkNetworkAndToast(plugin.activity);
            }
        } else if (orientation == GradientDrawable.Orientation.LEFT_RIGHT) {
            // 加赞
            if (plugin.couple != null) {
                // addPraise checks couple again and sends the request; the new count arrives later
                // in CouplesPlugin.onResponse under state 15.
                plugin.addPraise();
            } else {
                NetworkToast.checkNetworkAndToast(plugin.activity);
            }
            // Only this direction resets the thumb, and it does so whether or not a couple is
            // bound; the navigation directions do not reset it here.
            seekBar.resetThumb();
        } else if (orientation == GradientDrawable.Orientation.RIGHT_LEFT) {
            // 召回
            if (plugin.couple != null) {
                Intent intent = new Intent(plugin.activity,
                        RetrievalMainActivity.class);
                intent.putExtra("activity_extra",
                        plugin.couple.computeId());
                ((ViewPluginBaseActivity) plugin.activity)
                        .setTransitionType(103);
                // As in the other branches, transition type 103 is set before this start.
                plugin.startActivity(intent);
            } else {
                NetworkToast.checkNetworkAndToast(plugin.activity);
            }
        }
    }
}
