/*
 * Opens MultimediaPreviewActivity for a tapped grid item, identifying the space by spaceObject's
 * object id and space type and passing the tapped position.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elnenia.ui.space.activity.MultimediaPreviewActivity;

final class PreviewItemClickListener implements AdapterView.OnItemClickListener
{
   	final ZmSpaceVedioImageActivity activity;

    PreviewItemClickListener(ZmSpaceVedioImageActivity av)
    {
    	super();
    	activity = av;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int position, long id)
    {
        // getSelf supplies the context. spaceObject must be non-null when the item is tapped, or
        // the click throws.
        Intent intent = new Intent(activity.getSelf(), MultimediaPreviewActivity.class);
        intent.putExtra("activity_extra", activity.spaceObject.getZmObjectId());
        intent.putExtra("activity_extra2", activity.spaceObject.getSpaceType());
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }
}
