/*
 * Starts DiaryForwardActivity for the diary shown in DiaryInfoActivity, but only once
 * ActivityNavigator's login check passes; a diary not yet loaded gives the network toast instead.
 */
package com.elnenia.ui.diary.activity;

import android.content.Intent;
import android.view.View;

import com.elnenia.base.exception.NetworkToast;
import com.elnenia.data.model.Diary;
import com.elnenia.ui.activity.ActivityNavigator;

/**
 * Opens the forward page for the diary currently shown, after the login check.
 */
final class DiaryInfoPrevListener implements View.OnClickListener {

  final DiaryInfoActivity activity;

  DiaryInfoPrevListener(DiaryInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    if (ActivityNavigator.checkLoggedIn(activity)) {
      Diary diary = activity.getCurrentDiary();
      if (diary != null) {
        Intent i = new Intent(activity, DiaryForwardActivity.class);
        // A diary without author data sends -1 as the user id.
        i.putExtra("user_Id",
                   diary.getUser() == null ? -1L : diary.getUser().getUserId());
        // A forwarded diary is forwarded from its source.
        i.putExtra("diary_Id",
                   diary.getSourceId() <= 0 ? diary.getId() : diary.getSourceId());
        // The info screen's space id goes along with the ids.
        i.putExtra("space_id", activity.spaceId);
        activity.startActivity(i);
      } else {
        NetworkToast.checkNetworkAndToast(activity.getApplicationContext());
      }
    }
  }

}
