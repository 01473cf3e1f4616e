/*
 * Caches the title, time, subtitle and avatar views of one visitor row. VisitorListAdapter creates
 * it for new rows and stores it as the row's tag.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 访问者视图持有者
 *
 */
final class VisitorViewHolder
{
	final VisitorListAdapter owner;
	public TextView titleView;
    public TextView timeView;
    public TextView subtitleView;
    public ImageView avatarView;
    
    VisitorViewHolder(VisitorListAdapter adapter)
	{
		super();
		owner = adapter;
	}
}
