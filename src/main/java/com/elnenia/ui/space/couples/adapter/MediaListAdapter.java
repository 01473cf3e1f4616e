/*
 * Binds SpaceContentImage items into photo_list_item rows. Each row shows a thumbnail, a video
 * icon for VIDEO items, and a caption that is hidden when the title is empty. The adapter keeps no
 * activity field, so bindView casts its context to BaseActivity to get the image loader's activity
 * id.
 */
package com.elnenia.ui.space.couples.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.data.model.ContentImageType;
import com.elnenia.data.model.SpaceContentImage;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.adapter.BaseListAdapter;
import com.elnenia.ui.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public final class MediaListAdapter extends BaseListAdapter {
    private ImageLoader imageLoader;

    @Override
    public Object createHolder(View view, Object model) {
        MediaListHolder holder = new MediaListHolder();
        holder.thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
        holder.videoIcon = (ImageView) view.findViewById(R.id.video_icon);
        holder.caption = (TextView) view.findViewById(R.id.caption);
        return holder;
    }

    @Override
    public void bindView(Object model, int position, View view) {

        SpaceContentImage media = (SpaceContentImage) model;
        MediaListHolder holder = (MediaListHolder) getHolder(view, media);
        // context must be a BaseActivity or this cast throws; a null item would fail here on
        // getImageUrl.
        imageLoader.displayImage(media.getImageUrl(), holder.thumbnail,
                ((BaseActivity) context).getActivityId(),
                R.drawable.default_avatar, "184x138fc");
        if (media.getType() == ContentImageType.VIDEO) {
            // 视频
            holder.videoIcon.setVisibility(View.VISIBLE);
        } else {
            holder.videoIcon.setVisibility(View.INVISIBLE);
        }
        // Caption visibility is set in both branches so a reused row does not keep a hidden or
        // stale caption.
        if (TextUtils.isEmpty(media.getTitle())) {
            holder.caption.setVisibility(View.GONE);
        } else {
            holder.caption.setVisibility(View.VISIBLE);
            holder.caption.setText(media.getTitle());
        }
    }

    public MediaListAdapter(Context context, int metaResId, List<?> data) {
        super(context, R.layout.photo_list_item, data);

        imageLoader = ImageLoader.getInstance();
    }

    /**
     * Swaps the list reference only; notifyDataSetChanged is not called here.
     */
    public void setItems(ArrayList<SpaceContentImage> data) {
        this.items = data;
    }
}
