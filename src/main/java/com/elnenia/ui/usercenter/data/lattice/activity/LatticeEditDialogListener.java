/*
 * Routes action sheet selections back to LatticeEditActivity. Index 0 calls handleFirstOption and
 * index 1 calls handleSecondOption. Any other index is ignored.
 */
package com.elnenia.ui.usercenter.data.lattice.activity;

import com.elnenia.ui.common.view.ActionSheetListener;

final class LatticeEditDialogListener implements ActionSheetListener {
    final LatticeEditActivity activity;

    LatticeEditDialogListener(LatticeEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(int index) {
        if (index == 0) {
            LatticeEditActivity.handleFirstOption(activity);
        } else if (index == 1) {
            LatticeEditActivity.handleSecondOption(activity);
        }
    }
}
