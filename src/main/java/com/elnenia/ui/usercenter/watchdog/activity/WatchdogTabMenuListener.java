package com.elnenia.ui.usercenter.watchdog.activity;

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
        // The four ids map to filter types 7, 8, 9 and 1 in this order. Unknown ids change
        // nothing.
        switch(item.getId()) {
            case 2131166121:
                this.activity.fourthMenuTitle = 2131166121;
                this.activity.fourthTab.loadByType(7);
                this.activity.setHeaderCount(this.activity.fourthTab.getRecordCount());
                break;
            case 2131166122:
                this.activity.fourthMenuTitle = 2131166122;
                this.activity.fourthTab.loadByType(8);
                this.activity.setHeaderCount(this.activity.fourthTab.getRecordCount());
                break;
            case 2131166123:
                this.activity.fourthMenuTitle = 2131166123;
                this.activity.fourthTab.loadByType(9);
                this.activity.setHeaderCount(this.activity.fourthTab.getRecordCount());
                break;
            case 2131166124:
                this.activity.fourthMenuTitle = 2131166124;
                this.activity.fourthTab.loadByType(1);
                this.activity.setHeaderCount(this.activity.fourthTab.getRecordCount());
        }

    }
}
