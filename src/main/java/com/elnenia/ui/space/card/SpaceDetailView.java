/*
 * Builds the diary panel from space_diary_layout. Its setters let SpaceInfoPresenter attach the
 * list adapter, the item click listener and the create-button listener, and applyStyle can replace
 * the button image from the card style.
 */
package com.elnenia.ui.space.card;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.core.PluginBase;
import com.elnenia.ui.common.view.ThreeList;

/**
 * 空间详情View
 */
public final class SpaceDetailView extends PluginBase {

	private ThreeList list;

	private TextView emptyText;

	private ImageView actionButton;

	public SpaceDetailView(Context context) {
		super(context);
		rootView = View.inflate(context, R.layout.space_diary_layout, null);
		list = (ThreeList) rootView.findViewById(R.id.list);
		emptyText = (TextView) rootView.findViewById(R.id.empty_text);
		actionButton = (ImageView) rootView.findViewById(R.id.create_button);
	}

	public final void setOnItemClickListener(OnItemClickListener listener) {
		list.setOnItemClickListener(listener);
	}

	public final void setOnActionClickListener(OnClickListener listener) {
		actionButton.setOnClickListener(listener);
	}

	/**
	 * SpaceInfoPresenter calls this once, on its first list update, and later refills that same
	 * adapter in place.
	 */
	public final void setListAdapter(ListAdapter adapter) {
		list.setAdapter(adapter);
	}

	@Override
	public final void applyStyle(TypedArray a) {
		// Only the card_Background attribute is read. When the style lacks it, the button keeps
		// the image from the layout.
		if (a.hasValue(R.styleable.card_Background)) {
			Drawable drawable = a.getDrawable(R.styleable.card_Background);
			actionButton.setImageDrawable(drawable);
		}
	}

}
