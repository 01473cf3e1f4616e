package com.elnenia.ui.usercenter.data.friend.activity;

final class RefreshListener implements com.elnenia.ui.common.view.pulltorefresh.RefreshListener {
   final FriendListActivity activity;

   RefreshListener(FriendListActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onRefresh() {
      // Passes whether the list was pulled from the top, whereas onCreate always passes true for the
      // first load.
      this.activity.manager.requestFriends(this.activity.userId, this.activity.refreshList.isPullDownRefresh(), this.activity);
   }
}
