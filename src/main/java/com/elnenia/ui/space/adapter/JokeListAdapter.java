/*
 * Binds Joke objects to rows showing the title, the text and the creation date, with the views
 * kept in a JokeHolder.
 */
package com.elnenia.ui.space.adapter;

import android.view.View;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.data.model.Joke;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.adapter.BaseListAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 公共空间笑话列表适配器: title, text and date of each joke.
 */
public final class JokeListAdapter extends BaseListAdapter {

	public JokeListAdapter(BaseActivity activity, int resource, ArrayList<Joke> items) {
		super(activity, resource, items);
	}

	@Override
	public final Object createHolder(View view, Object data) {
		JokeHolder holder = new JokeHolder();
		holder.title = (TextView) view.findViewById(R.id.joke_title);
		holder.content = (TextView) view.findViewById(R.id.joke_content);
		holder.date = (TextView) view.findViewById(R.id.joke_date);
		return holder;
	}

	@Override
	public final void bindView(Object data, int position, View view) {
		Joke joke = (Joke) data;
		JokeHolder holder = (JokeHolder) getHolder(view, joke);
		holder.title.setText(joke.getTitle());
		holder.content.setText(joke.getContent());
		// The creation time is taken as epoch milliseconds and shown as year-month-day in the
		// default zone. A new formatter is made on each bind.
		holder.date.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date(joke.getCreatedTime())));
	}

	/** Swaps the list; the caller notifies. */
	public final void setItems(ArrayList<Joke> items) {
		// The new list replaces the old one whole.
		this.items = items;
	}

	/**
	 * Caches the three text views a row needs.
	 */
	static final class JokeHolder {
		TextView title;
		TextView content;
		TextView date;
	}
}
