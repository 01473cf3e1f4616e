/*
 * Holds the views of one post row, looked up once by createHolder, so bindView can fill them
 * without searching the row again.
 */
package com.elnenia.ui.space.zmspace.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class CommentViewHolder {

	final CommentAdapter adapter;
	
	TextView title, time, originalContent;
	
	ImageView image;
	
	TextView mentions, replyCount, likeCount;
	
	LinearLayout background, extraContainer;
	
	TextView userName, extraTime;
	
	CommentViewHolder(final CommentAdapter adapter) {
		this.adapter = adapter;
	}
}
