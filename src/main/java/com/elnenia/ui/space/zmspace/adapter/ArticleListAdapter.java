/*
 * Fills rows of a list of ZmObject spaces. createHolder looks up the row's image, text and flag
 * views once into an ArticleViewHolder, and bindView fills them from one item and attaches a
 * listener that opens that space. The constructor casts the given context to BaseActivity and
 * keeps it in activity. bindView uses it for image loading and ArticleClickListener uses it for
 * navigation, so the context must be a BaseActivity.
 */
package com.elnenia.ui.space.zmspace.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.data.model.ZmObject;
import com.elnenia.data.model.ZmSpaceKind;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.adapter.BaseListAdapter;
import com.elnenia.ui.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 空间列表适配器
 *
 */
public final class ArticleListAdapter extends BaseListAdapter {

	/**
	 * Activity
	 */
	BaseActivity activity;
	
	@Override
	public final Object createHolder(View row, Object item) {
		ArticleViewHolder holder = new ArticleViewHolder(this);
		
		holder.image = (ImageView)row.findViewById(R.id.album_img);
		holder.title = (TextView) row.findViewById(R.id.album_title);
		holder.type = (TextView) row.findViewById(R.id.album_kind);
		holder.intro = (TextView) row.findViewById(R.id.family);
		holder.unusedText = (TextView) row.findViewById(R.id.unused_text);
		holder.flagIcon = (ImageView)row.findViewById(R.id.icon_flag);
		
		return holder;
	}

	@Override
	public final void bindView(Object item, int position, View row) {
		ZmObject zmObj = (ZmObject)item;
		ArticleViewHolder holder = (ArticleViewHolder)getHolder(row, zmObj);
		
		// 设置空间图片
		ImageLoader.getInstance().displayImage(zmObj.getImageUrl(), holder.image, activity.getActivityId(), R.drawable.image_default, "s");
		// 设置空间名称
		holder.title.setText(zmObj.getName());
		// 设置空间类型
		ZmSpaceKind kind = zmObj.getSpaceKind();
		// A missing kind leaves only the label, so a null kind shows "类型：" instead of throwing.
		holder.type.setText("类型：" + (kind != null ? kind.getName() : ""));
		
		// 设置空间简介
		holder.intro.setText("简介：" + zmObj.getDescription());
		// 隐藏该字段
		holder.unusedText.setVisibility(View.GONE);		
		
		// Both branches set visibility, so a row bound earlier to a flagged item does not keep the
		// icon for an unflagged one.
		if(!zmObj.isFlagged()) {
			holder.flagIcon.setVisibility(View.GONE);
		} else {
			holder.flagIcon.setVisibility(View.VISIBLE);
			
		}
		
		// Each bind replaces the row's listener, so a click always opens the item currently shown.
		row.setOnClickListener(new ArticleClickListener(this, zmObj));
		
	}

	/**
	 * 构造函数，传入的布局 id 不使用
	 * 
	 * @param context
	 * @param layoutId
	 * @param items
	 */
	public ArticleListAdapter(Context context, int layoutId, List items) {
		// The layout argument is replaced by R.layout.album_detail, whose ids createHolder
		// expects.
		super(context, R.layout.album_detail, items);
		activity = (BaseActivity)context;
	}
	
	/**
	 * Items must be ZmObject, since bindView casts each one.
	 */
	public final void setItems(ArrayList<ZmObject> items) {
		this.items = items;
	}

}
