package com.elnenia.ui.space.zmspace.activity;

import android.widget.TextView;

/**
 * 评论视图持有者
 *
 */
final class CommentViewHolder2 
{
	/**
	 * Holds the two text views that createHolder looks up once per row.
	 */
	final CommentListAdapter2 owner;
	TextView nameView;
    TextView dateView;
    
    CommentViewHolder2(CommentListAdapter2 adapter)
    {
    	super();
    	owner = adapter;
    }
}
