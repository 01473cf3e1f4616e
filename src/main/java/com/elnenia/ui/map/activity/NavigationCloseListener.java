/*
 * Finishes the navigation screen when its top-bar left button is tapped, skipping the WebView back
 * history.
 */
package com.elnenia.ui.map.activity;

import android.view.View;

final class NavigationCloseListener implements View.OnClickListener {
    final NavigationActivity activity;

    NavigationCloseListener(NavigationActivity navigationActivity) {
        activity = navigationActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
