/*
 * Finishes the PreviewActivity passed to the constructor when the attached view is clicked, which
 * closes that screen.
 */
package com.elnenia.ui.space.activity;

import android.view.View;

final class PreviewCloseClickListener
    implements android.view.View.OnClickListener
{

    PreviewCloseClickListener(PreviewActivity previewactivity)
    {
        activity = previewactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }

    final PreviewActivity activity;
}
