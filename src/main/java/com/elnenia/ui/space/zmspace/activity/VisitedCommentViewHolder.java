/*
 * Holds the name and date TextViews of one comment row so that bindView can fill them without new
 * lookups.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.widget.TextView;

/**
 * 评论视图持有者
 *
 */
final class VisitedCommentViewHolder 
{
	final VisitedCommentListAdapter owner;
	TextView nameView;
    TextView dateView;
    
    VisitedCommentViewHolder(VisitedCommentListAdapter adapter)
    {
    	super();
    	owner = adapter;
    }
}
