/*
 * Finishes the in-app browser screen when the view this listener is attached to is clicked.
 */
package com.elnenia.ui.space.activity;

import android.view.View;

final class BrowserCloseListener implements View.OnClickListener {

    final WebBrowserActivity activity;

    BrowserCloseListener(WebBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }

}
