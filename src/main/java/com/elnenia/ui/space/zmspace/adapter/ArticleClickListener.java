package com.elnenia.ui.space.zmspace.adapter;

import android.view.View;

import com.elnenia.data.model.ZmObject;
import com.elnenia.ui.activity.ActivityNavigator;

final class ArticleClickListener implements View.OnClickListener {

	final ArticleListAdapter adapter;
	
	private final ZmObject article;
	
	ArticleClickListener(final ArticleListAdapter adapter, final ZmObject article) {
		this.adapter = adapter;
		this.article = article;
	}
	
	@Override
	public final void onClick(final View view) {
		// This opens the space by its id and type, using the activity stored by the adapter.
		ActivityNavigator.openSpaceById(adapter.activity, article.getZmObjectId(), article.getSpaceType(), null, false);
	}

}
