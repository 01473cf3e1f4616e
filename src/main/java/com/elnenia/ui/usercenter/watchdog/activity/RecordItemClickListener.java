/*
 * Opens the space behind a tapped record. Rows are looked up by position in recordPage, and an
 * empty page or a position outside it is ignored.
 */
package com.elnenia.ui.usercenter.watchdog.activity;

import android.view.View;
import android.widget.AdapterView;

import com.elnenia.data.model.UserRecordEntry;
import com.elnenia.ui.activity.ActivityNavigator;
import com.elnenia.ui.activity.BaseActivity;

final class RecordItemClickListener implements AdapterView.OnItemClickListener {
	final FourthTabHelper owner;

	RecordItemClickListener(FourthTabHelper paramFourthTabHelper) {
		this.owner = paramFourthTabHelper;
	}

	@Override
	public final void onItemClick(AdapterView<?> paramAdapterView,
			View paramView, int paramInt, long paramLong) {
		if ((this.owner.recordPage != null) && (!this.owner.recordPage.isEmpty()) && (paramInt >= 0))
			if (paramInt < this.owner.recordPage.getItems().size()) {
				UserRecordEntry localUserRecordEntry = (UserRecordEntry) this.owner.recordPage
						.getItems().get(paramInt);
				// Target type 0 is opened using the record's content as a code. Any other type is
				// opened by target id, which needs the context to be a BaseActivity.
				if (localUserRecordEntry.getTargetType() == 0)
					ActivityNavigator.openSpaceByCode(this.owner.activity,
							localUserRecordEntry.getTargetType(),
							localUserRecordEntry.getContent());
				else
					ActivityNavigator.openSpaceById(
							(BaseActivity) this.owner.activity,
							localUserRecordEntry.getTargetId(),
							localUserRecordEntry.getTargetType(), null, false);
			}

	}
}
