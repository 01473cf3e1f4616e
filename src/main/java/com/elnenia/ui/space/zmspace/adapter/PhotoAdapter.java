/*
 * Shows ImageVideoItem thumbnails. createHolder finds the single image view, and bindView loads
 * the item's image URL into it, tagged with the hosting activity's id. The context must be a
 * BaseActivity, since bindView casts it.
 */
package com.elnenia.ui.space.zmspace.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.elnenia.R;
import com.elnenia.data.model.ImageVideoItem;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.adapter.BaseListAdapter;
import com.elnenia.ui.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public final class PhotoAdapter extends BaseListAdapter {

	@Override
	public final Object createHolder(View row, Object item) {
		PhotoViewHolder holder = new PhotoViewHolder();
		
		holder.image = (ImageView)row.findViewById(R.id.image);
		
		return holder;
	}

	@Override
	public final void bindView(Object view, int position, View row) {
		ImageVideoItem currentImage = (ImageVideoItem) view;
		
		PhotoViewHolder holder = (PhotoViewHolder)getHolder(row, view);
		
		ImageLoader.getInstance().displayImage(currentImage.getImageUrl(), holder.image, ((BaseActivity)context).getActivityId(), R.drawable.image_default, "140x140fc");
		
	}
	
	// 传入的布局 id 不使用
	public PhotoAdapter(Context context, int layoutId, List items) {
		// Always uses R.layout.image, which must contain R.id.image.
		super(context, R.layout.image, items);
		
	}
	
	
	
	/**
	 * Items must be ImageVideoItem, since bindView casts each one.
	 */
	public final void setItems(ArrayList<ImageVideoItem> items) {
		this.items = items;
	}
}
