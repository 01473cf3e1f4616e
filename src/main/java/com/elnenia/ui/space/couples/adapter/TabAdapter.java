/*
 * Renders ZmObject tabs by name. The entry at selectedPosition gets the emphasized text size, a
 * bold title and a visible indicator, and every other entry gets the normal size, normal weight
 * and a hidden indicator. setSelectedPosition changes the selection and triggers a redraw, so
 * bindView restyles each row.
 */
package com.elnenia.ui.space.couples.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.data.model.ZmObject;
import com.elnenia.ui.adapter.BaseListAdapter;

import java.util.List;

public final class TabAdapter extends BaseListAdapter {

	/**
	 * Starts at 0, so the first tab is drawn selected until setSelectedPosition is called.
	 */
	private int selectedPosition;

	public TabAdapter(Context context, int layout, List items) {
		super(context, R.layout.couples_tab_entry, items);
	}

	@Override
	public void bindView(Object model, int index, View view) {
		ZmObject person = (ZmObject) model;
		TabViewHolder holder = (TabViewHolder) getHolder(view, person);
		String title = person.getName();
		if (index == this.selectedPosition) {
			// getDimension returns pixels, hence COMPLEX_UNIT_PX. Both branches set size,
			// indicator and style, so a reused view never keeps the other state.
			holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(
					R.dimen.emphasize_text_size));
			holder.indicatorView.setVisibility(View.VISIBLE);
			SpannableString ss = new SpannableString(title);
			ss.setSpan(new StyleSpan(Typeface.BOLD), 0, title.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.titleView.setText(ss);
		} else {
			holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(
					R.dimen.deal_text_size));
			holder.indicatorView.setVisibility(View.GONE);
			SpannableString ss = new SpannableString(title);
			ss.setSpan(new StyleSpan(Typeface.NORMAL), 0, title.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.titleView.setText(ss);
		}
	}

	@Override
	public Object createHolder(View view, Object model) {
		TabViewHolder holder = new TabViewHolder();
		holder.titleView = (TextView) view
				.findViewById(R.id.couples_tab_text_text_view);
		holder.indicatorView = view
				.findViewById(R.id.couples_tab_indicator_view);
		return holder;
	}

	public void setSelectedPosition(int selectedPosition) {
		// Selecting the already selected position does not redraw.
		if (this.selectedPosition != selectedPosition) {
			this.selectedPosition = selectedPosition;
			this.notifyDataSetChanged();
		}
	}
}
