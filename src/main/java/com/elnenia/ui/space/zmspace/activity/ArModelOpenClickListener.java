/*
 * Opens the space of one PhotoItem when its view is clicked, using the item's space id and space
 * type with the adapter's activity as context.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.view.View;

import com.elnenia.data.model.PhotoItem;
import com.elnenia.ui.activity.ActivityNavigator;

final class ArModelOpenClickListener implements View.OnClickListener
{
    final PlazaListAdapter owner;
	/**
	 * The item whose space id and type are read at click time, not at construction.
	 */
	private final PhotoItem model;
   
    ArModelOpenClickListener(PlazaListAdapter adapter, PhotoItem plazaModel)
    {
    	super();
    	owner = adapter;
        model = plazaModel;
    }

    @Override
    public final void onClick(View view)
    {
        ActivityNavigator.openSpaceById(owner.activity, model.getSpaceId(), model.getSpaceType(), null, false);
    }
}
