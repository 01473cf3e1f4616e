/*
 * Caches the title, subtitle, time, count and icon views of one PlazaListAdapter row; each field
 * stays null until assigned.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 项目视图持有者
 *
 */
final class ItemViewHolder
{
	final PlazaListAdapter owner;
	TextView  titleView;
    TextView  subtitleView;
    TextView  timeView;
    TextView  countView;
    ImageView icon;
	
    ItemViewHolder(PlazaListAdapter adapter)
	{
		super();
		owner = adapter;
	}
}
