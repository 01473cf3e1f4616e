/*
 * Runs a search when Enter is pressed in the search box: depending on the current tab, it marks
 * that tab stale and searches the section list, the fourth tab by user name or the message list by
 * keyword.
 */
package com.elnenia.ui.usercenter.watchdog.activity;

import android.view.KeyEvent;
import android.view.View;

final class WatchdogSearchKeyListener implements View.OnKeyListener {
    final WatchdogMainActivity activity;

    WatchdogSearchKeyListener(WatchdogMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        boolean handled = false;
        // 66 is KEYCODE_ENTER and action 0 is ACTION_DOWN, so one press runs one search, not a
        // second on key up. Enter is consumed on every tab, even where no search runs, and other
        // keys pass through.
        if(66 == keyCode && event.getAction() == 0) {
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

            handled = true;
        }

        return handled;
    }
}
