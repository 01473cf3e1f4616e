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
        // Reacts to Enter (66) on key down only, so one press searches once rather than also on
        // key up. Modes dispatch as in the editor listener.
        if(66 == keyCode && event.getAction() == 0) {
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

            // Enter down is consumed in every mode, even when no search ran.
            handled = true;
        }

        return handled;
    }
}
