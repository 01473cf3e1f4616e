/*
 * Click handler that opens DiaryForwardActivity for the diary currently shown in
 * DiaryPlazaInfoActivity, but only for a logged-in user. It sends the same three extras as the
 * comment screen does.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.content.Intent;
import android.view.View;

import com.elnenia.base.exception.NetworkToast;
import com.elnenia.data.model.Diary;
import com.elnenia.ui.activity.ActivityNavigator;
import com.elnenia.ui.diary.activity.DiaryForwardActivity;

final class DiaryForwardClickListener implements View.OnClickListener {

	final DiaryPlazaInfoActivity activity;
	
	DiaryForwardClickListener(DiaryPlazaInfoActivity activity) {
		super();
		this.activity = activity;
	}

	public final void onClick(View v) {

		// When checkLoggedIn returns false, nothing else happens in this handler.
		if (ActivityNavigator.checkLoggedIn(activity)) {
			Diary diary = activity.getCurrentDiary();
			// With no current diary, the network check toast is shown instead of opening the
			// forward screen.
			if (diary != null) {
				// 点击转发按钮跳转到转发页面
				Intent intent = new Intent(activity,
						DiaryForwardActivity.class);
				intent.putExtra("user_Id",
						diary.getUser() != null ? diary.getUser()
								.getUserId() : -1L);
				// A positive source id is sent when present; otherwise the diary's own id is sent.
				intent.putExtra("diary_Id", diary.getSourceId() > 0 ? diary
						.getSourceId() : diary.getId());
				// This is an int extra, not a long.
				intent.putExtra("space_id", -1);
				activity.startActivity(intent);
			} else {
				NetworkToast.checkNetworkAndToast(activity
						.getApplicationContext());
			}
		}
	}
}
