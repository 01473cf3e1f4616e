/*
 * Opens the share dialog for the diary shown in DiaryInfoActivity, with content built from the
 * current profile and that diary. When the author is the logged-in user, the owner menu is used
 * with a DiaryInfoMenuListener bound to this diary. Other diaries get the plain share menu with no
 * item listener. A diary that is not yet loaded shows the network toast instead.
 */
package com.elnenia.ui.diary.activity;

import android.view.View;

import com.elnenia.R;
import com.elnenia.base.exception.NetworkToast;
import com.elnenia.data.cache.ProfileCache;
import com.elnenia.data.model.Diary;
import com.elnenia.data.model.ShareContent;
import com.elnenia.data.model.UserInfo;
import com.elnenia.ui.share.ShareContentFactory;
import com.elnenia.ui.share.ShareHelper;

/**
 * Shows the share sheet for the current diary; the author's own diary also gets a delete item.
 */
final class DiaryInfoActionListener implements View.OnClickListener {

  final DiaryInfoActivity activity;

  DiaryInfoActionListener(DiaryInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    Diary diary = activity.getCurrentDiary();
    if (diary != null) {
      ShareContent content = ShareContentFactory.create(
          ProfileCache.getInstance(activity).getCurrentProfile(), diary);
      UserInfo author = diary.getUser();
      // A diary without author data is handled as someone else's.
      if (author != null
          && ProfileCache.getInstance(activity).isCurrentUser(author.getUserId())) {
        // 自己的日记多一个删除项
        ShareHelper.showShareDialog(activity.getSelf(), v, R.menu.diary_share_owner, content,
            new DiaryInfoMenuListener(activity, diary));
      } else {
        ShareHelper.showShareDialog(activity.getSelf(), v, R.menu.share_menu, content, null);
      }
    } else {
      NetworkToast.checkNetworkAndToast(activity.getApplicationContext());
    }
  }

}
