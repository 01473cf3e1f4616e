/*
 * Closes the watchdog main screen on click by finishing WatchdogMainActivity, which removes it
 * from the back stack.
 */
package com.elnenia.ui.usercenter.watchdog.activity;

import android.view.View;

final class WatchdogBackClickListener implements View.OnClickListener {
    final WatchdogMainActivity activity;

    WatchdogBackClickListener(WatchdogMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
