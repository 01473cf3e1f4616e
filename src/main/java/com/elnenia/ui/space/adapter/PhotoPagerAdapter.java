package com.elnenia.ui.space.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.elnenia.data.model.CommentItem;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.image.ImageLoader;

import java.util.ArrayList;

/**
 * 知天使焦点图适配器. The gallery is endless: positions run up to Integer.MAX_VALUE and wrap over
 * the photos, so the page starts in the middle and can be swiped either way.
 */
public final class PhotoPagerAdapter extends BaseAdapter {
	private BaseActivity activity;
	private ArrayList<CommentItem> items;
	private int placeholder;
	/** Views handed out, so release can drop their pictures. */
	private ArrayList<ImageView> views = new ArrayList<ImageView>();

	public PhotoPagerAdapter(BaseActivity activity, ArrayList<CommentItem> items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public final int getCount() {
		return items.isEmpty() ? 0 : Integer.MAX_VALUE;
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position % items.size());
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView;
		if (convertView != null) {
			imageView = (ImageView) convertView;
		} else {
			imageView = new ImageView(activity);
			imageView.setLayoutParams(new Gallery.LayoutParams(-1, -1));
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			views.add(imageView);
		}
		CommentItem item = (CommentItem) getItem(position);
		// the view fills the gallery, so the picture's size is the one its mode asks for
		ImageLoader.getInstance().displayImage(item.getImageUrl(), imageView, 640, 360,
				activity.getActivityId(), placeholder, 640, 360);
		return imageView;
	}

	/** Drawable shown while a photo loads. */
	public final void setPlaceholder(int drawableId) {
		placeholder = drawableId;
	}

	/** Swaps the list; the caller notifies. */
	public final void setItems(ArrayList<CommentItem> items) {
		this.items = items;
	}

	/** Drops the pictures of every view handed out. */
	public final void release() {
		for (ImageView view : views) {
			view.setImageDrawable(null);
		}
		views.clear();
	}
}
