/*
 * Shows album photos as grid cells for AlbumListActivity. Each cell's image view is found once
 * into an AlbumViewHolder, and bindView asks ImageLoader to display the photo's URL with the size
 * spec string "140x140fc". setItems only replaces the list the base class draws from; the caller
 * must then call notifyDataSetChanged, as AlbumListActivity.showAlbum does.
 */
package com.elnenia.ui.usercenter.data.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.elnenia.R;
import com.elnenia.data.model.AlbumPhoto;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.adapter.BaseListAdapter;
import com.elnenia.ui.image.ImageLoader;

import java.util.List;

public final class AlbumAdapter extends BaseListAdapter {

    public AlbumAdapter(Context context, int layout, List<AlbumPhoto> list) {
        super(context, R.layout.item_user_center_photo, list);
    }

    @Override
    public final Object createHolder(View view, Object object) {
        AlbumViewHolder holder = new AlbumViewHolder((byte) 0);
        holder.imageView = (ImageView) view.findViewById(R.id.pohto_content);
        return holder;
    }

    @Override
    public final void bindView(Object object, int position, View view) {
        AlbumPhoto data = (AlbumPhoto) object;
        AlbumViewHolder holder = (AlbumViewHolder) getHolder(view, data);
        // The context is cast to BaseActivity for its activity id, so this adapter must be created
        // with a BaseActivity.
        ImageLoader.getInstance().displayImage(data.getImageUrl(),
                holder.imageView,
                ((BaseActivity) context).getActivityId(),
                R.drawable.space_picture_default, "140x140fc");
    }
    
    public final void setItems(List<AlbumPhoto> list) {
        items = list;
    }
}
