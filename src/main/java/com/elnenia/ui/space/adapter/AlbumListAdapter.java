/*
 * Binds a list of CommentItem objects to grid cells, loading each item's image URL into the cell's
 * image view with the default_photo placeholder.
 */
package com.elnenia.ui.space.adapter;

import android.view.View;
import android.widget.ImageView;

import com.elnenia.R;
import com.elnenia.data.model.CommentItem;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.adapter.BaseListAdapter;
import com.elnenia.ui.image.ImageLoader;

import java.util.List;

/**
 * 相册网格适配器: one image per CommentItem.
 */
public final class AlbumListAdapter extends BaseListAdapter {
	private BaseActivity activity;

	public AlbumListAdapter(BaseActivity activity, int resource, List<CommentItem> items) {
		super(activity, resource, items);
		this.activity = activity;
	}

	@Override
	public final Object createHolder(View view, Object data) {
		// The image view itself is the holder; no holder class is needed for a single view.
		return view.findViewById(R.id.album_item_image);
	}

	@Override
	public final void bindView(Object data, int position, View view) {
		CommentItem item = (CommentItem) data;
		// Gets back the image view that createHolder returned for this row.
		ImageView image = (ImageView) getHolder(view, item);
		ImageLoader.getInstance().displayImage(item.getImageUrl(), image,
				activity.getActivityId(), R.drawable.default_photo, "s");
	}

	/** Swaps the list; the caller notifies. */
	public final void setItems(List<CommentItem> items) {
		// The new list replaces the old one whole, including a null list.
		this.items = items;
	}
}
