package com.elnenia.ui.usercenter.activity;

import com.elnenia.data.cache.DiaryDataManager;
import com.elnenia.ui.common.view.pulltorefresh.RefreshListener;

/**
 * Pull on the diary list: a pull from the top reloads the first page, a pull at the end asks for
 * the next one.
 */
final class PersonalRefreshListener implements RefreshListener {
    final PersonalDataActivity activity;

    PersonalRefreshListener(PersonalDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.isRefreshing = true;
        DiaryDataManager.getInstance(activity).requestDiaries(activity.userId,
                activity.refreshView.isPullDownRefresh(), activity);
    }
}
