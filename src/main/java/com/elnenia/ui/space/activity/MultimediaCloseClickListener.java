/*
 * Finishes the MultimediaPreviewActivity passed to the constructor when the attached view is
 * clicked, which closes the preview screen.
 */
package com.elnenia.ui.space.activity;

import android.view.View;

final class MultimediaCloseClickListener
    implements android.view.View.OnClickListener
{

    MultimediaCloseClickListener(MultimediaPreviewActivity multimediapreviewactivity)
    {
        activity = multimediapreviewactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }

    final MultimediaPreviewActivity activity;
}
