/*
 * Dialog callback for friend deletion: confirming asks the friend manager to remove the activity's
 * user and passes the activity as the second argument, while cancelling does nothing.
 */
package com.elnenia.ui.usercenter.activity;

import com.elnenia.data.cache.FriendManager;
import com.elnenia.ui.common.view.DeleteConfirmListener;

final class DeleteFriendDialogListener implements DeleteConfirmListener {
    final DeleteFriendClickListener parent;

    DeleteFriendDialogListener(DeleteFriendClickListener parent) {
        this.parent = parent;
    }

    public void onConfirm() {
        FriendManager.getInstance(parent.activity).requestRemoveFriend(parent.activity.userId, parent.activity);
    }

    public void onCancel() {
    }
}
