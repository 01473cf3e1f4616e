/*
 * Opens SpaceImageShowInfoActivity for a tapped grid item. It passes the position and the current
 * item's computed id so the detail screen knows which entry to show.
 */
package com.elnenia.ui.space.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

final class SpaceImageShowItemClickListener implements OnItemClickListener {

	final SpaceImageShowListActivity activity;
	
	SpaceImageShowItemClickListener(
			SpaceImageShowListActivity spaceImageShowListActivity) {
		activity = spaceImageShowListActivity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(activity,SpaceImageShowInfoActivity.class);
		intent.putExtra("position",position);
		// computeId is evaluated on each tap against activity.item.
		intent.putExtra("activity_extra", activity.item.computeId());
		activity.startActivity(intent);
	}

}
