/*
 * Fills rows for places given as PhotoItem. createHolder gathers the image, title, kind, address,
 * popularity and flag views, and bindView fills them and attaches a PlaceClickListener that opens
 * the place's space. It shares the article layout's ids, so the address goes into the view with id
 * family and the popularity into unused_text. The constructor keeps the context cast to
 * BaseActivity for image loading and navigation.
 */
package com.elnenia.ui.space.zmspace.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.data.model.PhotoItem;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.adapter.BaseListAdapter;
import com.elnenia.ui.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public final class PlaceListAdapter extends BaseListAdapter {
	
	BaseActivity activity;

	@Override
	public final Object createHolder(View row, Object item) {
		PlaceViewHolder holder = new PlaceViewHolder(this);
		
		holder.image = (ImageView)row.findViewById(R.id.album_img);
		holder.title = (TextView) row.findViewById(R.id.album_title);
		holder.type = (TextView) row.findViewById(R.id.album_kind);
		holder.address = (TextView) row.findViewById(R.id.family);
		holder.mood = (TextView) row.findViewById(R.id.unused_text);
		holder.flagIcon = (ImageView)row.findViewById(R.id.icon_flag);
		
		return holder;
	}

	@Override
	public final void bindView(Object item, int position, View row) {
		PhotoItem photoItem = (PhotoItem)item;
		PlaceViewHolder holder = (PlaceViewHolder)getHolder(row, photoItem);
		
		// 设置空间图片
		ImageLoader.getInstance().displayImage(photoItem.getImageUrl(), holder.image, activity.getActivityId(), R.drawable.image_default, "120x120fc");
		// 设置空间名称
		holder.title.setText(photoItem.getName());
		// 设置空间类型
		holder.type.setText("类型：" + photoItem.getKindName());
		// 设置空间地址
		holder.address.setText("地址：" + photoItem.getAddress());
		// 人气
		holder.mood.setText("人气：" + photoItem.getPopularity());
		// Setting both states keeps a reused row from showing the verified mark of an earlier
		// item.
		if(!photoItem.isVerified()) {
			holder.flagIcon.setVisibility(View.GONE);
		} else {
			holder.flagIcon.setVisibility(View.VISIBLE);
			
		}
		
		// Each bind replaces the row's listener, so the click follows the item now shown.
		row.setOnClickListener(new PlaceClickListener(this, photoItem));
		
	}

	// 传入的布局 id 不使用
	public PlaceListAdapter(Context context, int layoutId, List items) {
		// Always uses R.layout.album_detail, the same layout as ArticleListAdapter.
		super(context, R.layout.album_detail, items);
		activity = (BaseActivity)context;
	}
	
	/**
	 * Items must be PhotoItem, since bindView casts each one.
	 */
	public final void setItems(ArrayList<PhotoItem> items) {
		this.items = items;
	}

}
