/*
 * On each click, deletes the media shown in the MultimediaPreviewActivity passed to the
 * constructor by calling that class's static deleteCurrentMedia with the activity.
 */
package com.elnenia.ui.space.activity;

import android.view.View;

final class MultimediaActionClickListener
    implements android.view.View.OnClickListener
{

    MultimediaActionClickListener(MultimediaPreviewActivity multimediapreviewactivity)
    {
        activity = multimediapreviewactivity;
    }

    @Override
    public final void onClick(View view)
    {
        MultimediaPreviewActivity.deleteCurrentMedia(activity);
    }

    final MultimediaPreviewActivity activity;
}
