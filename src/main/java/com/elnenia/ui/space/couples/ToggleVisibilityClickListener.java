/*
 * Flips the activity's container between GONE and VISIBLE on each click.
 */
package com.elnenia.ui.space.couples;

import android.view.View;

final class ToggleVisibilityClickListener implements View.OnClickListener {
    final CouplesActivity activity;

    ToggleVisibilityClickListener(CouplesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Only GONE counts as hidden, so an INVISIBLE container becomes GONE on the next click.
        if (this.activity.container.getVisibility() == View.GONE) {
            this.activity.container.setVisibility(View.VISIBLE);
        } else {
            this.activity.container.setVisibility(View.GONE);
        }
    }
}
