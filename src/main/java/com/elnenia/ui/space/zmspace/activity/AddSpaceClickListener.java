/*
 * Forwards each click to the static AddRecommendSpaceActivity.submitRecommend, passing the
 * activity captured at construction, so the listener keeps no state of its own.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.view.View;

final class AddSpaceClickListener implements View.OnClickListener
{
    final AddRecommendSpaceActivity activity;
    
    AddSpaceClickListener(AddRecommendSpaceActivity av)
    {
    	super();
    	activity = av;
    }

    @Override
    public final void onClick(View view)
    {
        AddRecommendSpaceActivity.submitRecommend(activity);
    }
}
