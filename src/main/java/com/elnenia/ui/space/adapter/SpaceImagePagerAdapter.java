/*
 * Binds each CommentItem to one full page showing its image from the page_image view, and tags
 * that view with the item so page click handling can find it.
 */
package com.elnenia.ui.space.adapter;

import android.view.View;
import android.widget.ImageView;

import com.elnenia.R;
import com.elnenia.data.model.CommentItem;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.adapter.BaseListAdapter;
import com.elnenia.ui.image.ImageLoader;

import java.util.ArrayList;

/**
 * 空间图片翻页适配器: one ViewFlow page per image; the image view carries its CommentItem as tag.
 */
public final class SpaceImagePagerAdapter extends BaseListAdapter {
	private BaseActivity activity;

	public SpaceImagePagerAdapter(BaseActivity activity, int resource, ArrayList<CommentItem> items) {
		super(activity, resource, items);
		this.activity = activity;
	}

	@Override
	public final Object createHolder(View view, Object data) {
		// The image view is the holder.
		return view.findViewById(R.id.page_image);
	}

	@Override
	public final void bindView(Object data, int position, View view) {
		CommentItem item = (CommentItem) data;
		ImageView image = (ImageView) getHolder(view, item);
		// The mode string is "l", with the default_photo placeholder.
		ImageLoader.getInstance().displayImage(item.getImageUrl(), image,
				activity.getActivityId(), R.drawable.default_photo, "l");
		// The tag is set after the load is started, on every bind, so a recycled page always
		// points at its current item.
		bindTag(item, image);
	}
}
