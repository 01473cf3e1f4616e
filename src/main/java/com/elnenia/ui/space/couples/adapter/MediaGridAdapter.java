/*
 * Binds SpaceContentImage items into square media_grid_item cells, each a quarter of the screen
 * width after padding. Each cell shows a thumbnail, plus a video icon for VIDEO items. The first
 * cell hides its left divider and the last hides its right one. A null item is drawn with the add
 * selector image.
 */
package com.elnenia.ui.space.couples.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elnenia.R;
import com.elnenia.base.util.BitmapUtils;
import com.elnenia.data.model.ContentImageType;
import com.elnenia.data.model.SpaceContentImage;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.adapter.BaseListAdapter;
import com.elnenia.ui.common.view.RoundedImageView;
import com.elnenia.ui.image.ImageLoader;

import java.util.ArrayList;

public final class MediaGridAdapter extends BaseListAdapter {
    private BaseActivity activity;
    private ImageLoader imageLoader;

    @Override
    public Object createHolder(View view, Object model) {
        MediaGridHolder holder = new MediaGridHolder();
        holder.photo = (RoundedImageView) view.findViewById(R.id.thumbnail);
        holder.videoIcon = (ImageView) view.findViewById(R.id.video_icon);
        holder.leftDivider = view.findViewById(R.id.left_divider);
        holder.rightDivider = view.findViewById(R.id.right_divider);
        int paddingSize = BitmapUtils.dpToPx(context, 16);
        // Example: if dpToPx(16) returns 48 and screenWidth is 1080, each cell is (1080 - 192) / 4
        // = 222 pixels, using integer division; the size is fixed once per holder.
        int imageWidth = (BitmapUtils.screenWidth - paddingSize * 4) / 4;
        ViewGroup.LayoutParams params = holder.photo.getLayoutParams();
        params.width = imageWidth;
        params.height = imageWidth;
        holder.photo.setLayoutParams(params);
        return holder;
    }

    @Override
    public void bindView(Object model, int position, View view) {

        SpaceContentImage data = (SpaceContentImage) model;
        MediaGridHolder holder = (MediaGridHolder) getHolder(view, data);
        if (position == 0) {
            holder.leftDivider.setVisibility(View.GONE);
        } else {
            holder.leftDivider.setVisibility(View.VISIBLE);
        }
        // With three items, cell 0 hides the left divider and cell 2 hides the right one; a single
        // item hides both.
        if (getCount() == position + 1) {
            // 最后一个
            holder.rightDivider.setVisibility(View.GONE);
        } else {
            // 中间
            holder.rightDivider.setVisibility(View.VISIBLE);
        }
        // For a null entry, videoIcon is reset to INVISIBLE because the cell view may be reused.
        if (data == null) {
            holder.photo.setImageResource(R.drawable.media_grid_add_selector);
            holder.videoIcon.setVisibility(View.INVISIBLE);
        } else {
            imageLoader.displayImage(data.getImageUrl(), holder.photo,
                    activity.getActivityId(),
                    R.drawable.default_head, "100x100fc");
            // Only VIDEO items show the icon. INVISIBLE keeps the icon's space in the layout,
            // unlike GONE.
            if (data.getType() == ContentImageType.VIDEO) {
                // 视频
                holder.videoIcon.setVisibility(View.VISIBLE);
            } else {
                holder.videoIcon.setVisibility(View.INVISIBLE);
            }
        }
    }

    public MediaGridAdapter(BaseActivity activity, int metaResId,
                            ArrayList<SpaceContentImage> data) {
        super(activity, R.layout.media_grid_item, data);
        this.activity = activity;
        this.imageLoader = ImageLoader.getInstance();
    }

    public void setItems(ArrayList<SpaceContentImage> data) {
        this.items = data;
    }
}
