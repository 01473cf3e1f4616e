/*
 * Closes the owning LatticeEditActivity by calling finish whenever the view it is attached to is
 * clicked.
 */
package com.elnenia.ui.usercenter.data.lattice.activity;

import android.view.View;

final class LatticeCloseClickListener implements View.OnClickListener {
    final LatticeEditActivity activity;

    LatticeCloseClickListener(LatticeEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
