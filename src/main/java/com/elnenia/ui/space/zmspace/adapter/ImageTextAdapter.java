/*
 * Shows visitor entries as an avatar and nickname per row. createHolder finds the badge, image and
 * title views, and bindView loads the visitor's avatar into the image view, tagged with the
 * hosting activity's id, and sets the nickname as the title.
 */
package com.elnenia.ui.space.zmspace.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.data.model.ZmObjectVisitedEntry;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.adapter.BaseListAdapter;
import com.elnenia.ui.image.ImageLoader;

import java.util.List;

public final class ImageTextAdapter extends BaseListAdapter {

	@Override
	public final Object createHolder(View row, Object item) {
		ImageTextViewHolder holder = new ImageTextViewHolder();
		
		holder.badge = (ImageView)row.findViewById(R.id.badge);
		holder.image = (ImageView)row.findViewById(R.id.image);
		holder.title = (TextView) row.findViewById(R.id.title);

		
		return holder;
	}

	@Override
	public final void bindView(Object view, int position, View row) {
		ZmObjectVisitedEntry currentImage = (ZmObjectVisitedEntry) view;
		
		// The cast requires getHolder to return the ImageTextViewHolder built by createHolder.
		ImageTextViewHolder holder = (ImageTextViewHolder)getHolder(row, view);
		
		// getVisitor() must be non-null here. The context must be a BaseActivity, or the cast
		// throws.
		ImageLoader.getInstance().displayImage(currentImage.getVisitor().getAvatarUrl(), holder.image, ((BaseActivity)context).getActivityId(), R.drawable.image_default, "140x140fc");
		holder.title.setText(currentImage.getVisitor().getNickname());
	}
	
	// 传入的布局 id 不使用
	public ImageTextAdapter(Context context, int layoutId, List items) {
		// Always uses R.layout.image_text, whose badge, image and title ids createHolder expects.
		super(context, R.layout.image_text, items);
		
	}
	
	
	
	/**
	 * Items must be ZmObjectVisitedEntry, since bindView casts each one.
	 */
	public final void setItems(List<ZmObjectVisitedEntry> items) {
		this.items = items;
	}
}
