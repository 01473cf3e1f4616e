/*
 * Turns a list of BusinessEvent items into recommended-event rows. createHolder looks up a row's
 * views once, and bindView fills them for each position from the event's title, limit count, date
 * range, place and image. setItems lets the caller swap in a new list.
 */
package com.elnenia.ui.space.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.data.model.BusinessEvent;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.adapter.BaseListAdapter;
import com.elnenia.ui.image.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 推荐活动适配器
 */
public final class SpaceEventAdapter extends BaseListAdapter {
	private BaseActivity activity;

	public SpaceEventAdapter(BaseActivity activity, int resource,
			List<BusinessEvent> events) {
		// The layout passed to the base adapter is fixed as space_event_item, and the view ids
		// looked up in createHolder come from it.
		super(activity, R.layout.space_event_item, events);
		this.activity = activity;

	}

	@Override
	public final Object createHolder(View view, Object data) {
		final SpaceEventHolder holder = new SpaceEventHolder();
		holder.title = (TextView) view.findViewById(R.id.event_title);
		holder.dateText = (TextView) view.findViewById(R.id.date_text);
		holder.content = (TextView) view.findViewById(R.id.conent_text);
		holder.icon = (ImageView) view.findViewById(R.id.profile_image);
		holder.countText = (TextView) view.findViewById(R.id.txt_remain);
		return holder;
	}

	@Override
	public final void bindView(Object data, int position, View view) {
		// Every item must be an BusinessEvent; any other type throws ClassCastException.
		final BusinessEvent event = (BusinessEvent) data;
		SpaceEventHolder holder = (SpaceEventHolder) getHolder(view, event);
		holder.title.setText(event.getTitle());
		int count = event.getCount();
		// A negative count means no limit and shows the limit label followed by ':不限'. Otherwise
		// the number follows, e.g. count 30 gives '<limit label>:30'.
		if (count < 0) {
			holder.countText.setText(this.context.getString(R.string.limit)
					+ ":" + "不限");
		} else {
			holder.countText.setText(this.context.getString(R.string.limit)
					+ ":" + count);
		}
		long endTime = event.getEndTime();
		if (event.isPermanent()) {
			holder.dateText.setText(R.string.time_open_ended);
		} else {
			// Start and end are each formatted as a two-digit month and day joined by a dot, then
			// joined with '-'. A permanent event shows the open-ended string instead.
			SimpleDateFormat format = new SimpleDateFormat("MM.dd");
			String start = format.format(new Date(event.getStartTime()));
			String end = format.format(new Date(endTime));

			holder.dateText.setText(start + "-" + end);
		}
		holder.content.setText(event.getPlace());
		String imageUrl = event.getImageUrl();
		// Visibility is set in both branches because a row's views may be reused for another
		// event. A null or empty URL hides the icon; otherwise the image loads at size key 'l' and
		// is passed to bindTag.
		if (TextUtils.isEmpty(imageUrl)) {
			holder.icon.setVisibility(View.GONE);
		} else {
			holder.icon.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(imageUrl, holder.icon,
					this.activity.getActivityId(),
					R.drawable.image_placeholder, "l");

			bindTag(event, holder.icon);
		}

	}

	/** 重置所有数据. <br/>
	 */
	public final void setItems(ArrayList<BusinessEvent> events) {
		// Only the list reference is replaced; no change notification is sent here.
		this.items = events;
	}

}
