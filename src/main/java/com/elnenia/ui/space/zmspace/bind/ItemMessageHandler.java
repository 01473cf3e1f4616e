/*
 * Handler for the single-field editor: every message it gets, whatever its what code, shows the
 * soft keyboard on the edit text.
 */
package com.elnenia.ui.space.zmspace.bind;

import android.os.Handler;
import android.os.Message;

import com.elnenia.base.util.KeyboardUtil;

final class ItemMessageHandler extends Handler {
        final MyCardEditItemActivity activity;

        ItemMessageHandler(MyCardEditItemActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void handleMessage(Message msg) {
            // The base call runs first and does nothing for a plain Handler, so the keyboard
            // request is the only real effect.
            super.handleMessage(msg);
            KeyboardUtil.showKeyboard(activity.editText);
        }
    }
