/*
 * Returns the edited text of the single-field edit screen to its caller as the "content" extra,
 * with RESULT_OK. Empty input is refused.
 */
package com.elnenia.ui.usercenter.data.lattice.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.elnenia.R;
import com.elnenia.base.util.KeyboardUtil;
import com.elnenia.ui.common.view.ToastUtil;

final class EditItemSaveListener implements View.OnClickListener {
    EditItemSaveListener(LatticeEditItemActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("synthetic-access")
	@Override
    public final void onClick(final View v) {
        final EditText editText = activity.inputView.getEditText();
        KeyboardUtil.hideKeyboard(editText);
        // The text is trimmed before the check, so "  abc " comes back as "abc" and input made
        // only of spaces counts as empty.
        final String result = editText.getText().toString().trim();
        if (TextUtils.isEmpty(result)) {
            // On empty input the screen stays open so the user can correct it, and no result is
            // set.
            ToastUtil.show(activity.getApplicationContext(), R.string.register_nickname_error);
        } else {
            final Intent intent = new Intent();
            intent.putExtra("content", result);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    final LatticeEditItemActivity activity;
}
