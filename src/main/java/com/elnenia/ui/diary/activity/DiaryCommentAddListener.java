/*
 * Opens the comment editor for a logged-in user only, passing on the list activity's user, diary,
 * space and object ids.
 */
package com.elnenia.ui.diary.activity;

import android.content.Intent;
import android.view.View;

import com.elnenia.ui.activity.ActivityNavigator;

final class DiaryCommentAddListener implements View.OnClickListener {
  
  final DiaryCommentListActivity activity;

  DiaryCommentAddListener(DiaryCommentListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (ActivityNavigator.checkLoggedIn(activity)) {
      Intent i = new Intent(activity, DiaryCommentActivity.class);
      i.putExtra("user_Id", activity.userId);
      i.putExtra("diary_Id", activity.diaryId);
      i.putExtra("space_id", activity.spaceId);
      i.putExtra("zmobject_id", activity.zmObjectId);
      // The editor's result comes back to the list activity's onActivityResult under request code
      // 1000.
      activity.startActivityForResult(i, 1000);
    }
  }

}
