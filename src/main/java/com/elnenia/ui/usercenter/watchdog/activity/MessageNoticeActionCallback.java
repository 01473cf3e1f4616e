/*
 * Deletes notices after the user confirms, using the notice type held by the activity plus the
 * session id and category captured when the dialog was built.
 */
package com.elnenia.ui.usercenter.watchdog.activity;

import com.elnenia.ui.common.view.ConfirmListener;

final class MessageNoticeActionCallback implements ConfirmListener {
    private final long sessionId;
    private final long category;
    final MessageNoticeActivity activity;

    MessageNoticeActionCallback(MessageNoticeActivity activity, long sessionId, long category) {
        this.activity = activity;
        this.sessionId = sessionId;
        this.category = category;
    }

    @Override
    public final void onConfirm() {
        // Skips the request when no page of notices is loaded or the page is empty.
        if(this.activity.pagedResult != null && !this.activity.pagedResult.isEmpty()) {
            this.activity.repository.deleteNotice(this.activity.noticeType, this.sessionId, this.category, this.activity);
        }

    }
}
