/*
 * Holds the title, date, place, image and limit-count views of one event row, filled by
 * SpaceEventAdapter.createHolder and reused by bindView.
 */
package com.elnenia.ui.space.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 推荐活动Holder
 */
final class SpaceEventHolder {

	public TextView title;

	/**
	 * 活动时间
	 */
	public TextView dateText;

	/**
	 * 活动内容
	 */
	public TextView content;

	public ImageView icon;

	/**
	 * 活动限制人数
	 */
	public TextView countText;
}
