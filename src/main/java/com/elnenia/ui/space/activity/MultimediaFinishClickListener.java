/*
 * Finishes the MultimediaListActivity passed to the constructor when the attached view is clicked,
 * which closes that list screen.
 */
package com.elnenia.ui.space.activity;

import android.view.View;

final class MultimediaFinishClickListener
    implements android.view.View.OnClickListener
{

    MultimediaFinishClickListener(MultimediaListActivity multimedialistactivity)
    {
        activity = multimedialistactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }

    final MultimediaListActivity activity;
}
