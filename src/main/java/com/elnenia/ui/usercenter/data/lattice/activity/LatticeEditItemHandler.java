/*
 * Shows the soft keyboard for the edit text inside LatticeEditItemActivity's input view whenever a
 * message arrives. The message content is ignored, so only the moment it is handled matters.
 */
package com.elnenia.ui.usercenter.data.lattice.activity;

import android.os.Handler;
import android.os.Message;

import com.elnenia.base.util.KeyboardUtil;

final class LatticeEditItemHandler extends Handler {
    final LatticeEditItemActivity activity;

    LatticeEditItemHandler(LatticeEditItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        KeyboardUtil.showKeyboard(this.activity.inputView.getEditText());
    }
}
