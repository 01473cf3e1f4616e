/*
 * Closes the AddRecommendSpaceActivity it was built with on any click, without submitting anything
 * or setting a result.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.view.View;

final class CancelClickListener implements View.OnClickListener
{
    final AddRecommendSpaceActivity activity;
    
    CancelClickListener(AddRecommendSpaceActivity av)
    {
    	super();
    	activity = av;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }
}
