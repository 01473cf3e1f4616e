/*
 * Opens IdoPhotoActivity from the multimedia list with the URLs of all items and the tapped
 * position, titled with the multimedia photos string.
 */
package com.elnenia.ui.space.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import com.elnenia.R;
import com.elnenia.data.model.MediaItem;

final class MultimediaItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    MultimediaItemClickListener(MultimediaListActivity multimedialistactivity, ArrayList arraylist)
    {
        activity = multimedialistactivity;
        items = arraylist;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        ArrayList<String> arraylist = new ArrayList<String>();
        // The list object is read at click time, so changes made to it after construction show up
        // here. URLs keep item order, so position i in the photo screen refers to item i.
        for(int j = 0; j < items.size(); j++)
            arraylist.add(((MediaItem)items.get(j)).getUrl());

        Intent intent = new Intent(activity, IdoPhotoActivity.class);
        intent.putStringArrayListExtra("activity_extra", arraylist);
        intent.putExtra("photo_position", i);
        intent.putExtra("title", activity.getText(R.string.title_multimedia_photos));
        activity.startActivity(intent);
    }

    final MultimediaListActivity activity;
    private final ArrayList items;
}
