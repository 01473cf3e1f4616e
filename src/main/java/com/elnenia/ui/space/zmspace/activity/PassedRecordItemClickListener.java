package com.elnenia.ui.space.zmspace.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elnenia.data.model.ZmObjectVisitedEntry;

/**
 * 列表点击事件
 */
final class PassedRecordItemClickListener implements AdapterView.OnItemClickListener {
	
	final PassedRecordActivity activity;
	
	PassedRecordItemClickListener(PassedRecordActivity activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		Intent intent = new Intent(activity, ZmSpaceVisitedCommentActivity.class);
		// The clicked position is used as is, as an index into records. The extras carry the
		// space's key and the entry's visitor user id.
		intent.putExtra("activity_extra", activity.passedRecord.computeId());
		intent.putExtra("activity_extra2", ((ZmObjectVisitedEntry) activity.records.get(position)).getVisitor().getUserId());
		activity.startActivity(intent);

	}
}
