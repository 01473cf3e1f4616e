package com.elnenia.ui.space.activity;

import android.text.ClipboardManager;
import android.view.View;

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
        // Without a message nothing is copied and no toast is shown. Otherwise the text goes to
        // the system clipboard, followed by a confirmation toast.
        if(activity.message != null)
        {
            ((ClipboardManager)activity.getSystemService("clipboard")).setText(activity.message);
            ToastUtil.show(activity, activity.getText(2131361913).toString());
        }
    }

    final NoNetWorkActivity activity;
}
