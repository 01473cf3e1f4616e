package com.elnenia.ui.space.activity;

import android.view.View;

final class MultimediaToggleClickListener
    implements android.view.View.OnClickListener
{

    MultimediaToggleClickListener(MultimediaPreviewActivity multimediapreviewactivity)
    {
        activity = multimediapreviewactivity;
    }

    @Override
    public final void onClick(View view)
    {
        // Shows or hides the preview controls. The overflow menu offers the same toggle.
        MultimediaPreviewActivity.saveCurrentImage(activity);
    }

    final MultimediaPreviewActivity activity;
}
