/*
 * Finishes the info screen when the view this listener is attached to is clicked.
 */
package com.elnenia.ui.space.activity;

import android.view.View;

final class WeiXinCloseListener implements View.OnClickListener {

    final WeiXinInfoActivity activity;

    WeiXinCloseListener(WeiXinInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }

}
