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
     * 1005, followed by access$1000 with 1105, as the search listeners do.
     */
    @Override
    public final void refresh() {
        long startTime = WatchdogMainActivity.access$2000(this.activity, this.selection.getSelection());
        long endTime = WatchdogMainActivity.access$2100(this.activity, this.selection.getSelection());
        if(this.activity.mode == 1005) {
            this.activity.dateFilter.setDateRange(startTime, endTime);
            WatchdogMainActivity.access$1000(this.activity, 1105);
        }

    }
}
