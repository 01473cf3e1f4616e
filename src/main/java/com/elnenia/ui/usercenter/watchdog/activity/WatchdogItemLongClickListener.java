package com.elnenia.ui.usercenter.watchdog.activity;

import android.view.View;
import android.widget.AdapterView;

final class WatchdogItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final WatchdogListPanel owner;

    WatchdogItemLongClickListener(WatchdogListPanel owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        this.owner.showItemActions(position);
        // Returning false leaves the long press unconsumed, so the list may still deliver a
        // regular click afterwards.
        return false;
    }
}
