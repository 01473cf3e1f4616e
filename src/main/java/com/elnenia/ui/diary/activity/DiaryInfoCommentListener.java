/*
 * Opens the comment list for the diary currently shown in DiaryInfoActivity, passing the user,
 * diary, space and object ids. With no current diary, it only shows a network check toast.
 */
package com.elnenia.ui.diary.activity;

import android.content.Intent;
import android.view.View;

import com.elnenia.base.exception.NetworkToast;
import com.elnenia.data.model.Diary;

final class DiaryInfoCommentListener implements View.OnClickListener {
  
  final DiaryInfoActivity activity;

  DiaryInfoCommentListener(DiaryInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    Diary diary = activity.getCurrentDiary();
    if (diary != null) {
      Intent i = new Intent(activity, DiaryCommentListActivity.class);
      // A diary without a user sends -1 as user_Id.
      i.putExtra("user_Id", 
                 diary.getUser() == null ? -1L : diary.getUser().getUserId());
      // Falls back to getId() when getSourceId() is zero or negative.
      i.putExtra("diary_Id", 
                 diary.getSourceId() <= 0 ? diary.getId() : diary.getSourceId());
      i.putExtra("space_id", activity.spaceId);
      i.putExtra("zmobject_id", activity.zmObjectId);
      // Started without a result request, unlike the comment editor.
      activity.startActivity(i);
    } else {
      NetworkToast.checkNetworkAndToast(activity.getApplicationContext());
    }
  }
 
}
