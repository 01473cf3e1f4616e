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
        // Returning true consumes the long press, so the list does not deliver a
        // regular click afterwards.
        return true;
    }
}
