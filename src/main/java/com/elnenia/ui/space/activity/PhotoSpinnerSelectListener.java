/*
 * Keeps the PhotoActivity counter in step with the selection by calling its static updateCounter
 * with each newly selected position; when the selection is cleared, the counter is left as it was.
 */
package com.elnenia.ui.space.activity;

import android.view.View;
import android.widget.AdapterView;

final class PhotoSpinnerSelectListener
    implements android.widget.AdapterView.OnItemSelectedListener
{

    PhotoSpinnerSelectListener(PhotoActivity photoactivity)
    {
        activity = photoactivity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterview, View view, int i, long l)
    {
        PhotoActivity.updateCounter(activity, i);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterview)
    {
    }

    final PhotoActivity activity;
}
