/*
 * Opens the space of the clicked place. It takes the space id and type from the PhotoItem and the
 * activity from the adapter, so the adapter's activity must be set before any click.
 */
package com.elnenia.ui.space.zmspace.adapter;

import android.view.View;

import com.elnenia.data.model.PhotoItem;
import com.elnenia.ui.activity.ActivityNavigator;

/**
 * 查看场馆的具体信息
 *
 */
final class PlaceClickListener implements View.OnClickListener {

	final PlaceListAdapter adapter;
	
	private final PhotoItem place;
	
	PlaceClickListener(final PlaceListAdapter adapter, final PhotoItem place) {
		this.adapter = adapter;
		this.place = place;
	}
	
	@Override
	public final void onClick(final View view) {
		// This opens the place's space using its space id and type.
		ActivityNavigator.openSpaceById(adapter.activity, place.getSpaceId(), 
				place.getSpaceType(), null, false);
	}

}
