/*
 * Cancel handler for the single-field editor: it hides the soft keyboard from the edit text and
 * then finishes the activity without calling setResult here.
 */
package com.elnenia.ui.space.zmspace.bind;

import android.view.View;

import com.elnenia.base.util.KeyboardUtil;

final class ItemCancelClickListener implements View.OnClickListener {
        final MyCardEditItemActivity activity;

        ItemCancelClickListener(MyCardEditItemActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View view) {
            KeyboardUtil.hideKeyboard(activity.editText);
            activity.finish();
        }
    }
