/*
 * Runs when the user confirms the delete sheet that a long press on a friend row opens. It looks
 * up the row's user in the activity's adapter using the stored position. If the user is found, it
 * shows a wait dialog and asks the friend manager to remove that user, and DeleteFriendCallback
 * handles the reply. If the adapter has no item there, it shows a data error toast and sends no
 * request.
 */
package com.elnenia.ui.usercenter.data.friend.activity;

import com.elnenia.R;
import com.elnenia.data.model.UserInfo;
import com.elnenia.ui.common.view.ConfirmListener;
import com.elnenia.ui.common.view.ToastUtil;

final class ConfirmDeleteListener implements ConfirmListener {
   final FriendItemLongClickListener longClickListener;
   private final int position;

   ConfirmDeleteListener(FriendItemLongClickListener longClickListener, int position) {
      this.longClickListener = longClickListener;
      this.position = position;
   }

   @Override
   public final void onConfirm() {
      UserInfo user = (UserInfo)this.longClickListener.activity.adapter.getItem(this.position);
      if(user != null) {
         this.longClickListener.activity.showProgressById((String)null, R.string.progress_please_wait);
         this.longClickListener.activity.manager.requestRemoveFriend(user.getUserId(), new DeleteFriendCallback(this.longClickListener.activity, user));
      } else {
         ToastUtil.show(this.longClickListener.activity.getApplicationContext(), R.string.data_error);
      }

   }
}
