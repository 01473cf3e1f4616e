package com.elnenia.ui.usercenter.data.friend.activity;

final class RefreshListener implements com.elnenia.ui.common.view.pulltorefresh.RefreshListener {
   final FriendListActivity activity;

   RefreshListener(FriendListActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onRefresh() {
      // Passes the list's current refreshing flag, whereas onCreate always passes true for the
      // first load.
      this.activity.manager.requestFriends(this.activity.userId, this.activity.refreshList.isRefreshing(), this.activity);
   }
}
