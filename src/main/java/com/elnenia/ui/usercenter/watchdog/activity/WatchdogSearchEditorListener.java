package com.elnenia.ui.usercenter.watchdog.activity;

import android.view.KeyEvent;
import android.widget.TextView;

final class WatchdogSearchEditorListener implements TextView.OnEditorActionListener {
    final WatchdogMainActivity activity;

    WatchdogSearchEditorListener(WatchdogMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Only the Done action (6) runs a search. Modes 1002, 1004 and 1005 each call their access
        // method and then search their own filter with the typed text. Other modes do nothing.
        if(6 == actionId) {
            if(this.activity.mode == 1002) {
                WatchdogMainActivity.access$800(this.activity, 1101);
                this.activity.keywordFilter.search(this.activity.searchInput.getText().toString());
            } else if(this.activity.mode == 1004) {
                WatchdogMainActivity.access$900(this.activity, 1103);
                this.activity.tabFilter.search(this.activity.searchInput.getText().toString());
            } else if(this.activity.mode == 1005) {
                WatchdogMainActivity.access$1000(this.activity, 1105);
                this.activity.dateFilter.search(this.activity.searchInput.getText().toString());
            }
        }

        // Returns false even after a search, so default handling of the action still runs.
        return false;
    }
}
