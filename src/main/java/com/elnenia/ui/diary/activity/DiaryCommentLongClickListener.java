/*
 * Decides whether a long-pressed comment row may open the comment menu. The comment's author
 * always may. Otherwise, in space mode only the owner of the object named by zmObjectId may, and
 * outside space mode only the user whose id the list holds may.
 */
package com.elnenia.ui.diary.activity;

import android.view.View;
import android.widget.AdapterView;

import com.elnenia.data.cache.DiaryManager;
import com.elnenia.data.cache.ProfileCache;
import com.elnenia.data.model.DiaryComment;
import com.elnenia.data.model.UserInfo;
import com.elnenia.data.model.ZmObject;

final class DiaryCommentLongClickListener implements AdapterView.OnItemLongClickListener {
  
  final DiaryCommentListActivity activity;

  DiaryCommentLongClickListener(DiaryCommentListActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onItemLongClick(AdapterView<?> parent, View view,
      int position, long id) {
    DiaryComment c = (DiaryComment) activity.adapter.getItem(position);
    if (c != null) {
      UserInfo ui = c.getUser();
      if (ui != null && 
              ProfileCache.getInstance(activity)
                          .isCurrentUser(ui.getUserId())) {
        activity.showMenu(view, c);
      } else {
        if (activity.isSpaceMode) {
          // A zmObjectId of -1 skips the lookup, so only the author gets the menu then.
          if (activity.zmObjectId != -1L) {
            ZmObject obj = DiaryManager.getInstance(activity)
                .getDiaryById(activity.zmObjectId);
            if (obj != null && obj.isOwner()) {
              activity.showMenu(view, c);
            }
          }
        } else {
          if (ProfileCache.getInstance(activity).isCurrentUser(activity.userId)) {
            activity.showMenu(view, c);
          }
        }       
      }
    }
    // Returning false leaves the long press unconsumed.
    return false;
  }
  
}
