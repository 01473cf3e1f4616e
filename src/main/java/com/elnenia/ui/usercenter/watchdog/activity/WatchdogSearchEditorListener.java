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
        // Only the Done action (6) runs a search. Modes 1002, 1004 and 1005 each mark their tab
        // stale and then search their own filter with the typed text. Other modes do nothing.
        if(6 == actionId) {
            if(this.activity.currentTab == 1002) {
                this.activity.sectionState = 1101;
                this.activity.listSection.search(this.activity.searchInput.getText().toString());
            } else if(this.activity.currentTab == 1004) {
                this.activity.fourthState = 1103;
                this.activity.fourthTab.loadByUserName(this.activity.searchInput.getText().toString());
            } else if(this.activity.currentTab == 1005) {
                this.activity.messageState = 1105;
                this.activity.messageList.searchByKeyword(this.activity.searchInput.getText().toString());
            }
        }

        // Returns false even after a search, so default handling of the action still runs.
        return false;
    }
}
