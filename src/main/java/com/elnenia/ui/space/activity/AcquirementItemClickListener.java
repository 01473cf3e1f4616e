/*
 * Opens IdoPhotoActivity from the acquirement list when an item is tapped. It hands over the URLs
 * of every item, in list order, plus the tapped index, so the photo screen can page through all of
 * them starting at the tapped one.
 */
package com.elnenia.ui.space.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import com.elnenia.R;
import com.elnenia.data.model.MediaItem;

final class AcquirementItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    AcquirementItemClickListener(AcqierementListActivity acqierementlistactivity, ArrayList arraylist)
    {
        activity = acqierementlistactivity;
        items = arraylist;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        // Taps at or past the end of the list are ignored, so no intent is built for a position
        // with no item behind it.
        if(items.size() > i)
        {
            ArrayList arraylist = new ArrayList();
            for(int j = 0; j < items.size(); j++)
                arraylist.add(((MediaItem)items.get(j)).getUrl());

            Intent intent = new Intent(activity, IdoPhotoActivity.class);
            // The raw ArrayList goes in through the Serializable overload of putExtra, under the
            // same key the multimedia list uses.
            intent.putExtra("activity_extra", arraylist);
            intent.putExtra("photo_position", i);
            intent.putExtra("title", activity.getText(R.string.title_acquirement_photos));
            activity.startActivity(intent);
        }
    }

    final AcqierementListActivity activity;
    private final ArrayList items;
}
