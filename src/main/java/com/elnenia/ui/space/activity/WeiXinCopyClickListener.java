/*
 * Copies the trimmed text of the info screen's content view to the system clipboard and confirms
 * with a toast.
 */
package com.elnenia.ui.space.activity;

import android.content.Context;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.View;

import com.elnenia.R;
import com.elnenia.ui.common.view.ToastUtil;

final class WeiXinCopyClickListener implements View.OnClickListener {

    final WeiXinInfoActivity activity;

    WeiXinCopyClickListener(WeiXinInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String text = activity.contentView.getText().toString()
                .trim();
        // Text that is empty or only whitespace counts as empty after trimming, so nothing is
        // copied and no toast is shown.
        if (!TextUtils.isEmpty(text)) {
            // android.text.ClipboardManager is the older text-only clipboard API, and setText
            // replaces the current clip.
            ClipboardManager clip = (ClipboardManager) activity
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            clip.setText(text);
            ToastUtil.show(activity,
                    activity.getText(R.string.copy_toast).toString());
        }
    }

}
