/*
 * Fills journal rows of space_notes_item from Article items, showing a title, a labelled tag line,
 * a subtitle and an optional image. Unlike the image and video adapters, it defines no setItems of
 * its own.
 */
package com.elnenia.ui.space.adapter;

import android.text.TextUtils;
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
 * 会刊适配器
 */
public final class SpaceNoteAdapter extends BaseListAdapter {
	private BaseActivity activity;

	public SpaceNoteAdapter(BaseActivity activity, int resource,
			List<Article> articles) {
		super(activity, R.layout.space_notes_item, articles);
		this.activity = activity;
	}

	@Override
	public final Object createHolder(View view, Object data) {
		final SpaceNoteHolder holder = new SpaceNoteHolder();
		holder.title = (TextView) view.findViewById(R.id.title);
		holder.label = (TextView) view.findViewById(R.id.tv_tag);
		holder.subtitle = (TextView) view.findViewById(R.id.subtitle);
		holder.icon = (ImageView) view.findViewById(R.id.profile_image);
		return holder;
	}

	@Override
	public final void bindView(Object data, int position, View view) {
		final Article article = (Article) data;
		SpaceNoteHolder holder = (SpaceNoteHolder) getHolder(view, article);
		holder.title.setText(article.getTitle());
		// The tag line is the localized label text, a colon and the article label, e.g. label
		// 'News' gives '<label text>:News'.
		holder.label.setText(context.getText(R.string.label) + ":"
				+ article.getLabel());
		holder.subtitle.setText(article.getSubtitle());
		// Both visibility branches are needed because rows may be reused. A null or empty URL
		// hides the icon; otherwise it loads at size key 'l' and is then passed to bindTag with
		// the article.
		if (TextUtils.isEmpty(article.getImageUrl())) {
			holder.icon.setVisibility(View.GONE);
		} else {
			holder.icon.setVisibility(View.VISIBLE);
			ImageLoader
					.getInstance()
					.displayImage(
							article.getImageUrl(),
							holder.icon,
							activity.getActivityId(),
							R.drawable.image_placeholder,
							"l");

			bindTag(article, holder.icon);
		}
	}

}
