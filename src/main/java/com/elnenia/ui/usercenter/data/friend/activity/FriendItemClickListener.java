/*
 * Opens the card of the friend in the tapped row, looking the user up in the activity's adapter by
 * position; a null item shows a data error toast instead of loading anything.
 */
package com.elnenia.ui.usercenter.data.friend.activity;

import android.view.View;
import android.widget.AdapterView;

import com.elnenia.R;
import com.elnenia.data.model.UserInfo;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.image.CardLoader;

final class FriendItemClickListener implements AdapterView.OnItemClickListener {
   final FriendListActivity activity;

   FriendItemClickListener(FriendListActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      UserInfo user = (UserInfo)this.activity.adapter.getItem(position);
      if(user != null) {
         (new CardLoader(this.activity)).loadCard(user.getUserId(), false);
      } else {
         ToastUtil.show(this.activity.getApplicationContext(), R.string.data_error);
      }

   }
}
