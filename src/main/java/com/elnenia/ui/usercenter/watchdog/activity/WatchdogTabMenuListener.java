package com.elnenia.ui.usercenter.watchdog.activity;

import com.elnenia.ui.common.view.ActionSheetItem;
import com.elnenia.ui.common.view.ActionSheetListener2;

/**
 * Each entry stores its id as the selected tab, sets a filter type on tabFilter and shows that
 * filter's item count.
 */
final class WatchdogTabMenuListener implements ActionSheetListener2 {
    final WatchdogMainActivity activity;

    WatchdogTabMenuListener(WatchdogMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(ActionSheetItem item, int index) {
        // The four ids map to filter types 7, 8, 9 and 1 in this order. Unknown ids change
        // nothing.
        switch(item.getId()) {
            case 2131166121:
                this.activity.selectedTab = 2131166121;
                this.activity.tabFilter.setFilterType(7);
                this.activity.updateCount(this.activity.tabFilter.getItemCount());
                break;
            case 2131166122:
                this.activity.selectedTab = 2131166122;
                this.activity.tabFilter.setFilterType(8);
                this.activity.updateCount(this.activity.tabFilter.getItemCount());
                break;
            case 2131166123:
                this.activity.selectedTab = 2131166123;
                this.activity.tabFilter.setFilterType(9);
                this.activity.updateCount(this.activity.tabFilter.getItemCount());
                break;
            case 2131166124:
                this.activity.selectedTab = 2131166124;
                this.activity.tabFilter.setFilterType(1);
                this.activity.updateCount(this.activity.tabFilter.getItemCount());
        }

    }
}
