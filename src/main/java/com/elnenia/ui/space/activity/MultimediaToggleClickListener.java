/*
 * Passes each click on its view to MultimediaPreviewActivity.saveCurrentImage, together with the
 * activity given to the constructor.
 */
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
        // The download action that visitors get: saves the shown image.
        MultimediaPreviewActivity.saveCurrentImage(activity);
    }

    final MultimediaPreviewActivity activity;
}
