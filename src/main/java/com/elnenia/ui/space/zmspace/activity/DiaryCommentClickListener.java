/*
 * Click handler on DiaryPlazaInfoActivity that opens DiaryCommentListActivity for the diary
 * currently shown. With no current diary it falls back to the network check toast.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.content.Intent;
import android.view.View;

import com.elnenia.base.exception.NetworkToast;
import com.elnenia.data.model.Diary;
import com.elnenia.ui.diary.activity.DiaryCommentListActivity;

final class DiaryCommentClickListener implements View.OnClickListener {

	final DiaryPlazaInfoActivity activity;
	
	DiaryCommentClickListener(DiaryPlazaInfoActivity activity) {
		super();
		this.activity = activity;
	}

	public final void onClick(View v) {

		Diary diary = activity.getCurrentDiary();
		// 跳转到日记评论页面
		if (diary != null) {
			Intent intent = new Intent(activity, DiaryCommentListActivity.class);
			// -1L stands in for the user id when the diary has no user.
			intent.putExtra("user_Id", diary.getUser() != null ? diary.getUser().getUserId() : -1L);
			// A positive source id wins over the diary's own id: sourceId 42 sends 42, and
			// sourceId 0 sends getId().
			intent.putExtra("diary_Id", diary.getSourceId() > 0 ? diary.getSourceId() : diary.getId());
			// The literal -1 is an int, so this extra is an int extra and has to be read as one.
			intent.putExtra("space_id", -1);
			activity.startActivity(intent);
		} else {
			NetworkToast.checkNetworkAndToast(activity.getApplicationContext());
		}
	}
}
