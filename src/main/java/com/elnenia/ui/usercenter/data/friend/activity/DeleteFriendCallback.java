/*
 * Handles the server reply to a remove-friend request started by ConfirmDeleteListener. It always
 * dismisses the wait dialog first. A failed request shows a request-failed toast. A failed result,
 * or a reply that does not confirm the delete, shows the response's own message. A confirmed
 * delete shows a success toast and removes the user from the activity's friend list, then either
 * closes the screen or redraws the list.
 */
package com.elnenia.ui.usercenter.data.friend.activity;

import com.elnenia.R;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.protocol.DeleteResponse;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.data.model.UserInfo;
import com.elnenia.ui.common.view.ToastUtil;

final class DeleteFriendCallback implements ApiConfig {
   final FriendListActivity activity;
   private UserInfo userInfo;

   public DeleteFriendCallback(FriendListActivity activity, UserInfo userInfo) {
      this.activity = activity;
      this.userInfo = userInfo;
   }

   @Override
   public final void onRequestStart(ProtocolHandlerBase request) {
   }

   @Override
   public final void onResponse(ProtocolHandlerBase response) {
      this.activity.dismissProgress();
      if(response.isRequestOk()) {
         if(response.isResultOk()) {
            DeleteResponse resp = (DeleteResponse)response;
            if(resp.isDeleted()) {
               ToastUtil.show(this.activity.getApplicationContext(), R.string.delete_succeeded);
               this.activity.friends.remove(this.userInfo);
               // With no friends left the screen is closed instead of redrawn; deleting the only
               // friend leaves size 0, so the activity finishes.
               if(this.activity.friends.size() <= 0) {
                  this.activity.finish();
               } else {
                  this.activity.updateList();
               }
            } else {
               ToastUtil.show(this.activity.getApplicationContext(), response.getResultMessage(), 0);
            }
         } else {
            ToastUtil.show(this.activity.getApplicationContext(), response.getResultMessage(), 0);
         }
      } else {
         ToastUtil.show(this.activity.getApplicationContext(), R.string.request_failed, 0);
      }

   }
}
