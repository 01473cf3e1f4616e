/*
 * Save handler for the single-field editor that returns the typed text to the caller as an OK
 * result and then closes the screen.
 */
package com.elnenia.ui.space.zmspace.bind;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elnenia.base.util.KeyboardUtil;

final class ItemSaveClickListener implements View.OnClickListener {
        final MyCardEditItemActivity activity;

        ItemSaveClickListener(MyCardEditItemActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View view) {
            KeyboardUtil.hideKeyboard(activity.editText);
            // Leading and trailing whitespace is trimmed, so input made only of spaces comes back
            // as an empty string under the content key.
            String content = activity.editText.getText().toString().trim();
            Intent data = new Intent();
            data.putExtra("content", content);
            // The result has to be set before finish for the caller to receive it.
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        }
    }
