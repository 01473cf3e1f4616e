package com.elnenia.ui.space.zmspace.activity;

import android.view.View;

import com.elnenia.data.model.PlazaSpace;
import com.elnenia.ui.activity.ActivityNavigator;

/**
 * Opens the plaza space for one entry; the id comes from computeId, not from the object id.
 */
final class ModelOpenClickListener implements View.OnClickListener
{
	final PlazaListAdapter owner;
	private final PlazaSpace model;
	
    ModelOpenClickListener(PlazaListAdapter adapter, PlazaSpace plazaModel)
    {
    	super();
    	owner = adapter;
        model = plazaModel;
    }

    @Override
    public final void onClick(View view)
    {
        // Passes null and false as the last two navigator arguments.
        ActivityNavigator.openSpaceById(owner.activity, model.computeId(), model.getZmObjectType(), null, false);
    }
}
