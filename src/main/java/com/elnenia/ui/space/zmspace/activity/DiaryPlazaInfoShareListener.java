/*
 * Opens the share menu for the diary that the info activity is currently showing. Share content is
 * built from the current profile and the diary. When the diary's author is the current user, the
 * owner menu is used with a DiaryPlazaInfoMenuListener. Otherwise the plain share menu is used
 * with no item listener. With no current diary, only a network check toast appears.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.view.View;

import com.elnenia.R;
import com.elnenia.base.exception.NetworkToast;
import com.elnenia.data.cache.ProfileCache;
import com.elnenia.data.model.Diary;
import com.elnenia.data.model.ShareContent;
import com.elnenia.data.model.UserInfo;
import com.elnenia.ui.share.ShareContentFactory;
import com.elnenia.ui.share.ShareHelper;

final class DiaryPlazaInfoShareListener implements View.OnClickListener {
  /**
   * Package-private so DiaryPlazaInfoMenuListener can reach the activity through its owner field.
   */
  final DiaryPlazaInfoActivity activity;

  DiaryPlazaInfoShareListener(final DiaryPlazaInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(final View view) {
    final Diary diary = activity.getCurrentDiary();
    if (diary != null) {
      ShareContent content = new ShareContent();
      content = ShareContentFactory.create(ProfileCache.getInstance(activity)
          .getCurrentProfile(), diary);
      final UserInfo info = diary.getUser();
      if ((info != null)
          && ProfileCache.getInstance(activity).isCurrentUser(
              info.getUserId())) {
        // 如果是自己的帖子则显示删除选项
        ShareHelper.showShareDialog(activity.getSelf(), view,
            R.menu.diary_share_owner, content,
            new DiaryPlazaInfoMenuListener(this, diary));
      } else {
        ShareHelper.showShareDialog(activity.getSelf(), view,
            R.menu.share_menu, content, null);
      }
    } else {
      NetworkToast.checkNetworkAndToast(activity.getApplicationContext());
    }

  }
}
