/*
 * Finishes the given BindSpaceSuccessActivity when its attached view is clicked, closing that
 * screen with no other action taken.
 */
package com.elnenia.ui.space.zmspace.bind;

import android.view.View;

final class BindSpaceSuccessFinishListener implements View.OnClickListener {
    final BindSpaceSuccessActivity activity;

    BindSpaceSuccessFinishListener(BindSpaceSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
