/*
 * Shows CommentItem entries as image-only tiles, using the same layout and view ids as
 * SpaceImageAdapter. Each tile loads the item's image at size key 'm', and the caption view is
 * hidden. setItems swaps the backing list.
 */
package com.elnenia.ui.space.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.data.model.CommentItem;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.adapter.BaseListAdapter;
import com.elnenia.ui.image.ImageLoader;

import java.util.List;

/**
 * 我的视频适配器
 */
public final class SpaceVideoAdapter extends BaseListAdapter {
	private BaseActivity activity;

	public SpaceVideoAdapter(BaseActivity activity, int resource,
			List<CommentItem> videoInfos) {
		// This is the same layout as SpaceImageAdapter, so the same two view ids are looked up in
		// createHolder.
		super(activity, R.layout.space_image_item, videoInfos);
		this.activity = activity;

	}

	@Override
	public final Object createHolder(View view, Object data) {
		final SpaceVideoHolder holder = new SpaceVideoHolder();
		holder.icon = (ImageView) view.findViewById(R.id.profile_image);
		holder.title = (TextView) view.findViewById(R.id.title);
		return holder;
	}

	@Override
	public final void bindView(Object data, int position, View view) {
		final CommentItem item = (CommentItem) data;
		SpaceVideoHolder holder = (SpaceVideoHolder) getHolder(view, item);

		Context context = this.context;

		ImageLoader.getInstance().displayImage(item.getImageUrl(), holder.icon,
				activity.getActivityId(), R.drawable.image_placeholder,
				"m");
		// The title is hidden on every bind, so tiles show only the image.
		holder.title.setVisibility(View.GONE);
	}

	/** 重置所有数据. <br/>
	 */
	public final void setItems(List<CommentItem> comments) {
		this.items = comments;
	}
}
