package com.elnenia.ui.usercenter.data.lattice.activity;

import com.elnenia.ui.common.view.pulltorefresh.OnRefreshListener;

final class RefreshListener implements OnRefreshListener{
    RefreshListener(LatticeListActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("synthetic-access")
    @Override
    public final void onRefresh() {
        // Reloads the page that the list currently reports. The activity itself receives the
        // response.
        activity.latticeManager.requestLattices(activity.latticeId, activity.pullToRefreshList.getPageIndex(), activity);
    }

    final LatticeListActivity activity;
}
