/*
 * Binds MediaItem rows with a picture and a title, and can cap how many rows the list reports
 * through limit.
 */
package com.elnenia.ui.space.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.data.model.MediaItem;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.adapter.BaseListAdapter;
import com.elnenia.ui.image.ImageLoader;

import java.util.ArrayList;

/**
 * 知天使关注列表适配器: a picture and a title per row, at most limit rows.
 */
public final class FollowerListAdapter extends BaseListAdapter {
	private BaseActivity activity;
	/** Most rows shown; 0 or less shows them all. */
	private int limit = 0;

	public FollowerListAdapter(BaseActivity activity, int resource, ArrayList<MediaItem> items) {
		super(activity, resource, items);
		this.activity = activity;
	}

	@Override
	public final int getCount() {
		// The cap applies only when limit is positive and below the real count. With limit 4, ten
		// items report 4 and three items report 3; with limit 0, ten items report 10.
		int count = super.getCount();
		return limit > 0 && count > limit ? limit : count;
	}

	@Override
	public final Object createHolder(View view, Object data) {
		FollowerHolder holder = new FollowerHolder();
		holder.image = (ImageView) view.findViewById(R.id.follower_image);
		holder.title = (TextView) view.findViewById(R.id.follower_title);
		return holder;
	}

	@Override
	public final void bindView(Object data, int position, View view) {
		MediaItem item = (MediaItem) data;
		FollowerHolder holder = (FollowerHolder) getHolder(view, item);
		holder.title.setText(item.getTitle());
		// The default_photo placeholder stays until the URL loads.
		ImageLoader.getInstance().displayImage(item.getUrl(), holder.image,
				activity.getActivityId(), R.drawable.default_photo, "s");
	}

	/**
	 * Takes effect on the next getCount, so the caller must notify the list after changing it.
	 */
	public final void setLimit(int limit) {
		this.limit = limit;
	}

	/** Swaps the list; the caller notifies. */
	public final void setItems(ArrayList<MediaItem> items) {
		// The new list replaces the old one whole; limit stays as it was.
		this.items = items;
	}

	/**
	 * Holds the row's picture and title views.
	 */
	static final class FollowerHolder {
		ImageView image;
		TextView title;
	}
}
