/*
 * Closes the single-field edit screen without setting a result, and first hides the soft keyboard
 * of its input.
 */
package com.elnenia.ui.usercenter.data.lattice.activity;

import android.view.View;

import com.elnenia.base.util.KeyboardUtil;

final class EditItemCancelListener implements View.OnClickListener {
    EditItemCancelListener(LatticeEditItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        KeyboardUtil.hideKeyboard(activity.inputView.getEditText());
        activity.finish();
    }

    final LatticeEditItemActivity activity;
}
