/*
 * Handles the record-type popup of the fourth tab on the main watchdog screen, keeping the chosen
 * id in fourthMenuTitle. Entries map to record types as follows: sort_ido 7, sort_couples 8,
 * sort_pet 9 and sort_other 1. Ids not listed leave both the tab and the header unchanged.
 */
package com.elnenia.ui.usercenter.watchdog.activity;

import com.elnenia.R;
import com.elnenia.ui.common.view.ActionSheetItem;
import com.elnenia.ui.common.view.PopupActionSheetListener;

/**
 * Each entry stores its id as the selected tab, loads that record type on fourthTab and shows its
 * record count.
 */
final class WatchdogTabMenuListener implements PopupActionSheetListener {
    final WatchdogMainActivity activity;

    WatchdogTabMenuListener(WatchdogMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(ActionSheetItem item, int index) {
        switch(item.getId()) {
            case R.id.sort_ido:
                this.activity.fourthMenuTitle = R.id.sort_ido;
                this.activity.fourthTab.loadByType(7);
                // The header count is read right after loadByType returns, so it is whatever
                // record count fourthTab holds at that point.
                this.activity.setHeaderCount(this.activity.fourthTab.getRecordCount());
                break;
            case R.id.sort_couples:
                this.activity.fourthMenuTitle = R.id.sort_couples;
                this.activity.fourthTab.loadByType(8);
                this.activity.setHeaderCount(this.activity.fourthTab.getRecordCount());
                break;
            case R.id.sort_pet:
                this.activity.fourthMenuTitle = R.id.sort_pet;
                this.activity.fourthTab.loadByType(9);
                this.activity.setHeaderCount(this.activity.fourthTab.getRecordCount());
                break;
            case R.id.sort_other:
                this.activity.fourthMenuTitle = R.id.sort_other;
                this.activity.fourthTab.loadByType(1);
                this.activity.setHeaderCount(this.activity.fourthTab.getRecordCount());
        }

    }
}
