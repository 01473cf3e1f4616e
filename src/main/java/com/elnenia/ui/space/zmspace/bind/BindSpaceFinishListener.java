/*
 * Closes the bind-space screen: clicking the view this listener is attached to finishes the given
 * BindSpaceActivity.
 */
package com.elnenia.ui.space.zmspace.bind;

import android.view.View;

final class BindSpaceFinishListener implements View.OnClickListener {
    final BindSpaceActivity activity;

    BindSpaceFinishListener(BindSpaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
