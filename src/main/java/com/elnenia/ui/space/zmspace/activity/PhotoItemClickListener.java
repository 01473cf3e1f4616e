/*
 * Opens IdoPhotoActivity for a tapped grid position. It sends the image URLs of every item in the
 * photo list, the tapped position, the topbar colour resource and the album title.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elnenia.R;
import com.elnenia.data.model.PhotoItem;
import com.elnenia.ui.space.activity.IdoPhotoActivity;

import java.util.ArrayList;

/**
 * 相册项目监听
 *
 */
final class PhotoItemClickListener implements AdapterView.OnItemClickListener
{
    final ZmSpaceVedioListActivity activity;
	private final ArrayList photos;
    
	PhotoItemClickListener(ZmSpaceVedioListActivity av, ArrayList al)
    {
		super();
    	activity = av;
    	photos = al;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int position, long id)
    {
        // A tap at or beyond the list size does nothing, so position always indexes a real item.
        if(photos.size() > position)
        {
            // All URLs are sent, not only the tapped one. For example, with 5 photos and a tap at
            // position 2, the list has 5 entries and photo_position is 2.
            ArrayList arraylist = new ArrayList();
            for(int i = 0; i < photos.size(); i++)
            {
                arraylist.add(((PhotoItem)photos.get(i)).getImageUrl());
            }

            Intent intent = new Intent(activity, IdoPhotoActivity.class);
            intent.putExtra("activity_extra", arraylist);
            intent.putExtra("photo_position", position);
            intent.putExtra("topbar_bg", R.color.orange_organization_topbar);
            intent.putExtra("title", activity.getText(R.string.couple_album_name));
            activity.startActivity(intent);
        }
    }
}
