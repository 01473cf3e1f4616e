/*
 * Binds Notice rows with a title, text, a year-month-day date and an optional picture. When a
 * notice has an image URL, the picture is shown, tagged with that URL and given the shared link
 * listener; otherwise it is hidden and its tag cleared.
 */
package com.elnenia.ui.space.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.data.model.Notice;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.adapter.BaseListAdapter;
import com.elnenia.ui.image.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 公告列表适配器. The picture of a notice carries its URL as tag for the link listener.
 */
public final class NoticeListAdapter extends BaseListAdapter {
	private BaseActivity activity;
	/**
	 * Shared by every picture; it is null until setLinkClickListener is called.
	 */
	private View.OnClickListener linkClickListener;

	public NoticeListAdapter(BaseActivity activity, int resource, ArrayList<Notice> items) {
		super(activity, resource, items);
		this.activity = activity;
	}

	/**
	 * Narrowed to Notice so callers need no cast.
	 */
	@Override
	public final Notice getItem(int position) {
		return (Notice) super.getItem(position);
	}

	@Override
	public final Object createHolder(View view, Object data) {
		NoticeHolder holder = new NoticeHolder();
		holder.title = (TextView) view.findViewById(R.id.notice_title);
		holder.content = (TextView) view.findViewById(R.id.notice_content);
		holder.time = (TextView) view.findViewById(R.id.notice_time);
		holder.image = (ImageView) view.findViewById(R.id.img_photo);
		return holder;
	}

	@Override
	public final void bindView(Object data, int position, View view) {
		Notice notice = (Notice) data;
		NoticeHolder holder = (NoticeHolder) getHolder(view, notice);
		holder.title.setText(notice.getTitle());
		holder.content.setText(notice.getContent());
		// The creation time is shown as year-month-day in the default zone.
		holder.time.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date(notice.getCreatedOn())));
		String imageUrl = notice.getImageUrl();
		// Rows are recycled, so both branches set visibility.
		if (TextUtils.isEmpty(imageUrl)) {
			holder.image.setVisibility(View.GONE);
			// Clearing the tag keeps a recycled row from carrying an earlier notice's URL.
			holder.image.setTag(null);
		} else {
			holder.image.setVisibility(View.VISIBLE);
			// The tag is the URL the link listener reads when the picture is tapped.
			holder.image.setTag(imageUrl);
			// Set on every bind, so a listener installed later reaches rows as they are rebound.
			holder.image.setOnClickListener(linkClickListener);
			ImageLoader.getInstance().displayImage(imageUrl, holder.image,
					activity.getActivityId(), R.drawable.default_photo, "s");
		}
	}

	/**
	 * Rows already bound keep the old listener until they are bound again.
	 */
	public final void setLinkClickListener(View.OnClickListener listener) {
		linkClickListener = listener;
	}

	/** Swaps the list; the caller notifies. */
	public final void setData(ArrayList<Notice> items) {
		// The new list replaces the old one whole.
		this.items = items;
	}

	/**
	 * Caches the four views of a row.
	 */
	static final class NoticeHolder {
		TextView title;
		TextView content;
		TextView time;
		ImageView image;
	}
}
