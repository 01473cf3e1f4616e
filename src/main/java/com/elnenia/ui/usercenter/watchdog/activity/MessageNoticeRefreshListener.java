/*
 * Reloads the notices of the activity's current type on each refresh, passing whether the gesture
 * was a pull-down and using the activity as the result callback.
 */
package com.elnenia.ui.usercenter.watchdog.activity;

import com.elnenia.ui.common.view.pulltorefresh.RefreshListener;

final class MessageNoticeRefreshListener implements RefreshListener {
    final MessageNoticeActivity activity;

    MessageNoticeRefreshListener(MessageNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        this.activity.repository.loadNotices(this.activity.noticeType, this.activity.refreshList.isPullDownRefresh(), this.activity);
    }
}
