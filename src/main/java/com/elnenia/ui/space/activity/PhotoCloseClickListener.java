/*
 * Finishes the PhotoActivity passed to the constructor when the attached view is clicked, which
 * closes that screen.
 */
package com.elnenia.ui.space.activity;

import android.view.View;

final class PhotoCloseClickListener
    implements android.view.View.OnClickListener
{

    PhotoCloseClickListener(PhotoActivity photoactivity)
    {
        activity = photoactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }

    final PhotoActivity activity;
}
