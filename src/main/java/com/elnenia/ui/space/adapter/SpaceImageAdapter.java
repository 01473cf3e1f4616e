/*
 * Binds Article items to gallery rows of space_image_item. Each row gets the article's image at
 * size key 'm' and a caption built from its title and label. setItems replaces the backing list.
 */
package com.elnenia.ui.space.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.data.model.Article;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.adapter.BaseListAdapter;
import com.elnenia.ui.image.ImageLoader;

import java.util.List;

/**
 * 我的影像适配器
 */
public final class SpaceImageAdapter extends BaseListAdapter {
	private BaseActivity activity;

	public SpaceImageAdapter(BaseActivity activity, int resource,
			List<Article> articles) {
		super(activity, R.layout.space_image_item, articles);
		this.activity = activity;

	}

	@Override
	public final Object createHolder(View view, Object data) {
		final SpaceImageHolder holder = new SpaceImageHolder();
		holder.icon = (ImageView) view.findViewById(R.id.profile_image);
		holder.title = (TextView) view.findViewById(R.id.title);
		return holder;
	}

	@Override
	public final void bindView(Object data, int position, View view) {
		final Article article = (Article) data;
		SpaceImageHolder holder = (SpaceImageHolder) getHolder(view, article);

		Context context = this.context;

		// No empty-URL check is made here, unlike the event and note adapters, so the image view
		// stays visible for every row.
		ImageLoader.getInstance().displayImage(article.getImageUrl(),
				holder.icon, activity.getActivityId(),
				R.drawable.image_placeholder, "m");

		// Title and label are joined by two spaces, e.g. 'Spring' and 'Travel' give 'Spring
		// Travel'.
		holder.title.setText(article.getTitle() + "  " + article.getLabel());
	}

	/** 重置所有数据. <br/>
	 */
	public final void setItems(List<Article> articles) {
		// Swaps the list reference only; no redraw is requested here.
		this.items = articles;
	}
}
