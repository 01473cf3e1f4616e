/*
 * Binds MediaItem objects to grid cells, loading each item's URL into the cell's img_photo view.
 */
package com.elnenia.ui.space.adapter;

import android.view.View;
import android.widget.ImageView;

import com.elnenia.R;
import com.elnenia.data.model.MediaItem;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.adapter.BaseListAdapter;
import com.elnenia.ui.image.ImageLoader;

import java.util.ArrayList;

/**
 * 知天使媒体网格适配器: one picture per MediaItem.
 */
public final class MediaGridAdapter extends BaseListAdapter {
	private BaseActivity activity;

	public MediaGridAdapter(BaseActivity activity, int resource, ArrayList<MediaItem> items) {
		super(activity, resource, items);
		this.activity = activity;
	}

	@Override
	public final Object createHolder(View view, Object data) {
		// The image view is its own holder.
		return view.findViewById(R.id.img_photo);
	}

	@Override
	public final void bindView(Object data, int position, View view) {
		MediaItem item = (MediaItem) data;
		ImageView image = (ImageView) getHolder(view, item);
		// The placeholder is default_photo, with the "s" mode string.
		ImageLoader.getInstance().displayImage(item.getUrl(), image,
				activity.getActivityId(), R.drawable.default_photo, "s");
	}

	/** Swaps the list; the caller notifies. */
	public final void setItems(ArrayList<MediaItem> items) {
		// The new list replaces the old one whole.
		this.items = items;
	}
}
