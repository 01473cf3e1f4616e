/*
 * Asks for confirmation before a friend is removed: the click shows a two-button dialog, and its
 * listener does the removal.
 */
package com.elnenia.ui.usercenter.activity;

import android.view.View;

import com.elnenia.ui.common.view.ConfirmDialog;

final class DeleteFriendClickListener implements View.OnClickListener {
    final PersonalDataActivity activity;

    DeleteFriendClickListener(PersonalDataActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setTitle("提示");
        dialog.setNegativeButton("取消");
        dialog.setPositiveButton("确定");
        dialog.setMessage("确定删除此好友吗？");
        // The dialog listener gets this click listener and reaches the activity and its userId
        // through the activity field.
        dialog.setListener(new DeleteFriendDialogListener(this));
        dialog.show();
    }
}
