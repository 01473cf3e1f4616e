/*
 * Holds the four row views that FriendAdapter finds once in createHolder, so bindView can fill
 * them without searching the row again.
 */
package com.elnenia.ui.usercenter.data.friend.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class FriendViewHolder {
   TextView nameView;
   ImageView avatarView;
   TextView genderView;
   TextView addressView;
   final FriendAdapter adapter;

   FriendViewHolder(FriendAdapter adapter) {
      this.adapter = adapter;
   }
}
