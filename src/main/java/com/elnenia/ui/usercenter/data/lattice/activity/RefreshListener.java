package com.elnenia.ui.usercenter.data.lattice.activity;

import com.elnenia.ui.common.view.pulltorefresh.OnRefreshListener;

final class RefreshListener implements OnRefreshListener{
    RefreshListener(LatticeListActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("synthetic-access")
    @Override
    public final void onRefresh() {
        // Reloads from the start when the list reports a refresh. The activity itself receives
        // the response.
        activity.latticeManager.requestRelations(activity.latticeId, activity.pullToRefreshList.isPullDownRefresh(), activity);
    }

    final LatticeListActivity activity;
}
