/*
 * Switches the contact tab between two modes from a popup menu and shows in the header the count
 * switchMode returns. The chosen item id is kept in thirdMenuTitle. sort_contact_personal maps to
 * mode 1001 and sort_contact_space to 1000, and other ids do nothing.
 */
package com.elnenia.ui.usercenter.watchdog.activity;

import com.elnenia.R;
import com.elnenia.ui.common.view.ActionSheetItem;
import com.elnenia.ui.common.view.PopupActionSheetListener;

final class WatchdogSecondaryMenuListener implements PopupActionSheetListener {
    final WatchdogMainActivity activity;

    WatchdogSecondaryMenuListener(WatchdogMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(ActionSheetItem item, int index) {
        switch(item.getId()) {
            case R.id.sort_contact_personal:
                this.activity.thirdMenuTitle = R.id.sort_contact_personal;
                this.activity.setHeaderCount(this.activity.thirdTab.switchMode(1001));
                break;
            case R.id.sort_contact_space:
                this.activity.thirdMenuTitle = R.id.sort_contact_space;
                this.activity.setHeaderCount(this.activity.thirdTab.switchMode(1000));
        }

    }
}
