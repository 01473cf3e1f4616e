/*
 * Closes the friend list screen when the top bar's back button, which onCreate wires to this
 * listener, is clicked.
 */
package com.elnenia.ui.usercenter.data.friend.activity;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
   final FriendListActivity activity;

   BackClickListener(FriendListActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View v) {
      this.activity.finish();
   }
}
