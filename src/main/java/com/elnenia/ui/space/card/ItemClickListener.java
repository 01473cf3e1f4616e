/*
 * Opens DiaryInfoActivity for the tapped grid cell. The diary is looked up by position in the
 * presenter's items list, which updateList keeps in step with the adapter.
 */
package com.elnenia.ui.space.card;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.elnenia.data.model.Diary;
import com.elnenia.ui.diary.activity.DiaryInfoActivity;

final class ItemClickListener implements OnItemClickListener {

	final SpaceInfoPresenter presenter;

	ItemClickListener(SpaceInfoPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Diary diary = presenter.items.get(position);
		Intent intent = new Intent(presenter.owner, DiaryInfoActivity.class);
		// A diary without a user sends -1 as 'user_Id'.
		intent
				.putExtra(
						"user_Id",
						diary.getUser() != null ? diary.getUser()
								.getUserId() : -1L);
		// 'space_id' carries the raw object id and 'zmobject_id' carries the computed id, so the
		// receiving screen gets both forms.
		intent.putExtra("space_id", presenter.space.getZmObjectId());
		intent.putExtra("zmobject_id", presenter.space.computeId());
		intent.putExtra("position", position);
		presenter.owner.startActivity(intent);
	}
}
