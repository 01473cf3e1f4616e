/*
 * Holds the views of one article row, looked up once in createHolder, plus the adapter that built
 * it.
 */
package com.elnenia.ui.space.zmspace.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ArticleViewHolder {

	ImageView image, flagIcon;
	
	TextView title, type, intro, unusedText;
	
	final ArticleListAdapter adapter;
	
	ArticleViewHolder(final ArticleListAdapter adapter) {
		this.adapter = adapter;
	}
}
