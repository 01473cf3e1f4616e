package com.elnenia.ui.space.zmspace.activity;

import android.view.View;

import com.elnenia.data.model.ZmObject;
import com.elnenia.ui.activity.ActivityNavigator;

/**
 * Opens the plaza space for one entry; by its object id and type.
 */
final class ModelOpenClickListener implements View.OnClickListener
{
	final PlazaListAdapter owner;
	private final ZmObject model;
	
    ModelOpenClickListener(PlazaListAdapter adapter, ZmObject plazaModel)
    {
    	super();
    	owner = adapter;
        model = plazaModel;
    }

    @Override
    public final void onClick(View view)
    {
        // Passes null and false as the last two navigator arguments.
        ActivityNavigator.openSpaceById(owner.activity, model.getZmObjectId(), model.getSpaceType(), null, false);
    }
}
