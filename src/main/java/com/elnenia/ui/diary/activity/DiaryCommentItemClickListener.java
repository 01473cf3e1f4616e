/*
 * Handles clicks inside comment rows, where the clicked view's tag carries its DiaryComment. The
 * photo opens the comment menu, and the reply icon opens DiaryReplyActivity for a logged-in user.
 * A missing tag shows a data error toast instead.
 */
package com.elnenia.ui.diary.activity;

import android.content.Intent;
import android.view.View;

import com.elnenia.R;
import com.elnenia.data.model.DiaryComment;
import com.elnenia.ui.activity.ActivityNavigator;
import com.elnenia.ui.common.view.ToastUtil;

final class DiaryCommentItemClickListener implements View.OnClickListener {
  
  final DiaryCommentListActivity activity;

  DiaryCommentItemClickListener(DiaryCommentListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // Dispatches on the clicked child's id, so one listener serves both views; clicks from any
    // other id are ignored.
    switch (v.getId()) {
      case R.id.img_photo:
        DiaryComment c = (DiaryComment) v.getTag();
        if (c != null) {
          activity.openCommentMenu(c);
        } else {
          ToastUtil.show(activity.getApplicationContext(), R.string.data_error);
        }
        break;
      case R.id.img_reply:
        DiaryComment comment = (DiaryComment) v.getTag();
        if (comment != null) {
          if (ActivityNavigator.checkLoggedIn(activity)) {
            Intent i = new Intent(activity, DiaryReplyActivity.class);
            i.putExtra("user_Id", activity.userId);
            i.putExtra("diary_Id", activity.diaryId);
            i.putExtra("space_id", activity.spaceId);
            // Besides the extras DiaryCommentAddListener sends, the reply screen also gets the
            // comment's id as reply_id.
            i.putExtra("reply_id", comment.getId());
            i.putExtra("zmobject_id", activity.zmObjectId);
            activity.startActivityForResult(i, 1000);
          }
        } else {
          ToastUtil.show(activity.getApplicationContext(), R.string.data_error);
        }
        break;
      default:
        break;
    }
  }

}
