/*
 * Finishes the AcqierementListActivity given to the constructor whenever the view this listener is
 * attached to is clicked, which closes that screen.
 */
package com.elnenia.ui.space.activity;

import android.view.View;

final class AcquirementCloseClickListener
    implements android.view.View.OnClickListener
{

    AcquirementCloseClickListener(AcqierementListActivity acqierementlistactivity)
    {
        activity = acqierementlistactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }

    final AcqierementListActivity activity;
}
