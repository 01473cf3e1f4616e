/*
 * Card layout that shows the first entry of a list of Notice objects. It inflates R.layout.card
 * into itself and finds the title, content and action views. Clicks on the content and action
 * views both go to one ListCardClickListener built with this view. bindItems clears the views,
 * puts the first notice's text into the content view and shows the action image only when two or
 * more notices are bound.
 */
package com.elnenia.ui.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.data.model.Notice;

import java.util.ArrayList;

public class ListCardView extends LinearLayout {
	private ArrayList<Notice> items;

	private TextView contentView;
	private TextView titleView;
	private ImageView actionView;
	private String title;

	private View.OnClickListener itemClickListener = new ListCardClickListener(this);
	View.OnClickListener userClickListener;

	public ListCardView(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.card, this);

		titleView = (TextView) findViewById(R.id.card_title);
		contentView = (TextView) findViewById(R.id.content);
		actionView = (ImageView) findViewById(R.id.card_action);

		actionView.setOnClickListener(itemClickListener);
		contentView.setOnClickListener(itemClickListener);
		// Starts with the action hidden, both views unclickable and untagged, which is also the
		// state bindItems begins from.
		resetViews();

		if (attrs != null) {
			TypedArray mAttrsArray = context.getResources().obtainAttributes(attrs, R.styleable.cardViewAttrs);
			// Index 0 is the first attribute of cardViewAttrs. When it is absent, getString
			// returns null and the layout's own title text stays.
			title = mAttrsArray.getString(0);
			if (title != null) {
				titleView.setText(title);
			}
			mAttrsArray.recycle();
		}
	}

	@Override
	public void setOnClickListener(View.OnClickListener l) {
		// Does not call super, so the listener is only stored and is never registered on the card
		// itself.
		userClickListener = l;
	}

	public ListCardView(Context context) {
		this(context, null);
	}

	public final void bindItems(ArrayList<Notice> objs) {
		resetViews();
		this.items = objs;
		// objs must be non-null. An empty list leaves the content cleared and unclickable.
		if (objs.size() > 0) {
			Notice item = objs.get(0);
			// resetViews has just cleared the tag, so this branch runs on every bind.
			if (contentView.getTag() == null) {
				contentView.setTag(item);
				String title = item.getTitle();
				// A null or blank title falls back to the content text; for example, a title of "
				// " shows getContent() instead.
				contentView.setText(title == null || title.trim().equals("") ? item.getContent() : title);
				contentView.setClickable(true);
			}
			// With exactly one notice the action stays invisible and unclickable. With two or more
			// it is shown and tagged with the same first notice.
			if (objs.size() > 1) {
				actionView.setTag(item);
				actionView.setVisibility(View.VISIBLE);
				actionView.setClickable(true);
			}
		} else {
			contentView.setClickable(false);
		}
	}

	private void resetViews() {
		actionView.setTag(null);
		contentView.setTag(null);
		actionView.setClickable(false);
		contentView.setClickable(false);
		// INVISIBLE rather than GONE keeps the action image's space in the row.
		actionView.setVisibility(View.INVISIBLE);
		contentView.setText("");
	}
}
