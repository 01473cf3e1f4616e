package com.elnenia.ui.usercenter.watchdog.activity;

import com.elnenia.ui.common.view.CardRefreshable;
import com.elnenia.ui.common.view.DatePickerDialog;

final class WatchdogDateRangeListener implements CardRefreshable {
    private final DatePickerDialog selection;
    final WatchdogMainActivity activity;

    WatchdogDateRangeListener(WatchdogMainActivity activity, DatePickerDialog selection) {
        this.activity = activity;
        this.selection = selection;
    }

    /**
     * Start and end both come from the same picker selection. The range is applied only in mode
     * 1005, followed by marking the tab stale with 1105, as the search listeners do.
     */
    @Override
    public final void refresh() {
        long startTime = WatchdogMainActivity.parseStartOfDay(this.selection.getSelectedDate());
        long endTime = WatchdogMainActivity.parseEndOfDay(this.selection.getSelectedDate());
        if(this.activity.currentTab == 1005) {
            this.activity.messageList.loadRange(startTime, endTime);
            this.activity.messageState = 1105;
        }

    }
}
