/*
 * Closes the enter-by-password screen: a click on the attached view calls finish on the given
 * EnterSpaceByPasswordActivity, nothing more.
 */
package com.elnenia.ui.space.zmspace.bind;

import android.view.View;

final class EnterPasswordFinishListener implements View.OnClickListener {
    final EnterSpaceByPasswordActivity activity;

    EnterPasswordFinishListener(EnterSpaceByPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
