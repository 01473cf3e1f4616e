/*
 * After the user confirms on a contact's long-press dialog, updates that contact through
 * ContactManager, shows a progress message, reloads the contact list and puts the count for the
 * current mode in the header.
 */
package com.elnenia.ui.usercenter.watchdog.activity;

import com.elnenia.data.cache.ContactManager;
import com.elnenia.data.model.ContactInfo;
import com.elnenia.ui.common.view.DeleteConfirmListener;

final class RefreshItemCallback implements DeleteConfirmListener {
    private final int position;
    final ContactItemLongClickListener owner;

    RefreshItemCallback(ContactItemLongClickListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onConfirm() {
        ContactInfo contact;
        boolean otherMode;
        // Mode 1000 indexes the full contact list and any other mode indexes the filtered list;
        // the boolean passed to updateContact records which list was used. The position must be
        // valid for the chosen list.
        if(this.owner.owner.mode == 1000) {
            contact = this.owner.owner.allContacts.get(this.position);
            otherMode = false;
        } else {
            contact = this.owner.owner.filteredContacts.get(this.position);
            otherMode = true;
        }

        ContactManager.getInstance(this.owner.owner.activity).updateContact(contact.getId(), otherMode, null);
        this.owner.owner.activity.showProgress("", "正在刷新");
        // The header shows whatever switchMode returns for the mode already in use.
        this.owner.owner.loadContacts();
        ((WatchdogMainActivity)this.owner.owner.activity).setHeaderCount(this.owner.owner.switchMode(this.owner.owner.mode));
    }

    /**
     * Cancelling leaves everything unchanged.
     */
    @Override
    public final void onCancel() {
    }
}
