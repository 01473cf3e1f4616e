/*
 * Copies the message held by NoNetWorkActivity to the system clipboard and confirms with a toast;
 * a null message makes the click do nothing, with no toast.
 */
package com.elnenia.ui.space.activity;

import android.text.ClipboardManager;
import android.view.View;

import com.elnenia.R;
import com.elnenia.ui.common.view.ToastUtil;

final class NoNetworkCopyClickListener
    implements android.view.View.OnClickListener
{

    NoNetworkCopyClickListener(NoNetWorkActivity nonetworkactivity)
    {
        activity = nonetworkactivity;
    }

    @Override
    public final void onClick(View view)
    {
        if(activity.message != null)
        {
            ((ClipboardManager)activity.getSystemService("clipboard")).setText(activity.message);
            ToastUtil.show(activity, activity.getText(R.string.copied_to_clipboard).toString());
        }
    }

    final NoNetWorkActivity activity;
}
