/*
 * Click handler that opens DiaryReplyActivity with a visited-comment flag for the activity's
 * passedRecord. The screen title is the record's name followed by a fixed suffix.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.content.Intent;
import android.view.View;

import com.elnenia.ui.diary.activity.DiaryReplyActivity;

/**
 * 留言监听
 */
final class PassedRecordReplyListener implements View.OnClickListener {

	final PassedRecordActivity activity;
	
	PassedRecordReplyListener(PassedRecordActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {

		Intent intent = new Intent(activity, DiaryReplyActivity.class);
		intent.putExtra("isAddVisitedComment", true);
		intent.putExtra("zmObject_id", activity.passedRecord.getZmObjectId());
		// Java string concatenation turns a null name into the text null followed by the suffix.
		intent.putExtra("title", activity.passedRecord.getName() + "留言");
		activity.startActivity(intent);

	}
}
