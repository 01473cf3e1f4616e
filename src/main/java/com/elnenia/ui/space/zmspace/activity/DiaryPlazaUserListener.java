/*
 * Routes a tap on a user in the plaza: another user's card is loaded, while the current user goes
 * to their own profile screen.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.content.Intent;

import com.elnenia.ui.space.zmspace.adapter.OnUserClickListener;
import com.elnenia.ui.usercenter.activity.PersonalDataActivity;
import com.elnenia.ui.image.CardLoader;
import com.elnenia.data.cache.ProfileCache;

final class DiaryPlazaUserListener implements OnUserClickListener {
  final DiaryPlazaActivity activity;

  DiaryPlazaUserListener(final DiaryPlazaActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onUserClick(final long userId) {
    // The check is made against the current profile held by ProfileCache.
    final boolean isSelf = ProfileCache.getInstance(activity)
        .isCurrentUser(userId);
    if (!isSelf) {
      // 其他用户：打开对方名片
      new CardLoader(activity).loadCard(userId, false);
    } else {
      // 自己：进入个人资料页
      final Intent intent = new Intent(activity, PersonalDataActivity.class);
      intent.putExtra("userId", userId);
      // Always true here, since this branch runs only when isCurrentUser returned true.
      intent.putExtra("isMyself", isSelf);
      activity.startActivity(intent);
    }
  }
}
