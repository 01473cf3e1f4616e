/*
 * Binds UserRecordEntry rows for FourthTabHelper into mc_portal_item_card and fetches later pages
 * from its reset hook. createHolder caches the row views in a RecordViewHolder, and bindView fills
 * in the title, date, image and a flag for records that need an access password. The record type
 * is fixed when the adapter is built, which is why FourthTabHelper.loadByType installs a new
 * adapter for each type.
 */
package com.elnenia.ui.usercenter.watchdog.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.data.model.UserRecordEntry;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.adapter.BaseListAdapter;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.image.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.List;

final class RecordListAdapter extends BaseListAdapter {
	final FourthTabHelper owner;
	private final int recordType;

	RecordListAdapter(FourthTabHelper owner, Context context, int layoutId,
			List list, int recordType) {
		super(context, R.layout.mc_portal_item_card, list);
		this.owner = owner;
		this.recordType = recordType;
	}

	@Override
	public final Object createHolder(View view, Object item) {
		RecordViewHolder holder = new RecordViewHolder(this);
		holder.imageView = ((ImageView) view.findViewById(R.id.card_item_image));
		holder.titleView = ((TextView) view.findViewById(R.id.card_item_title));
		holder.dateView = ((TextView) view.findViewById(R.id.card_item_date));
		holder.flagView = ((ImageView) view.findViewById(R.id.card_item_flag));
		holder.layout = ((RelativeLayout) view
				.findViewById(R.id.card_item_layout));
		return holder;
	}

	@Override
	public final void bindView(Object item, int position, View view) {
		UserRecordEntry bean = (UserRecordEntry) item;
		RecordViewHolder holder = (RecordViewHolder) getHolder(view, bean);
		String title = bean.getTitle();
		// An empty title is shown as a single space; otherwise a type 0 record with content shows
		// that content in place of the title.
		if (title.equals("")) {
			title = " ";
		}
		else if ((bean.getTargetType() == 0)
				&& (!TextUtils.isEmpty(bean.getContent()))) {
			title = bean.getContent();
		}
		holder.titleView.setText(title);
		holder.layout.setVisibility(View.GONE);
		// createdOn is treated as epoch milliseconds and formatted in the default time zone.
		holder.dateView.setText(new SimpleDateFormat("MM-dd HH:mm")
				.format(Long.valueOf(bean.getCreatedOn())));
		ImageLoader.getInstance().displayImage(
				bean.getImageUrl(), holder.imageView,
				((BaseActivity) this.context).getActivityId(),
				R.drawable.profile_default_image, "100x100fc");
		if (bean.isNeedAccessPassword()) {
			holder.flagView.setVisibility(View.VISIBLE);
		} else {
			holder.flagView.setVisibility(View.GONE);
		}
	}

	@Override
	public final void onDataChanged() {
	}

	@Override
	public final void onDataReset() {
		// RecordObserver sets reachedEnd at the last page, and toastShown limits the end toast to
		// one until the next request starts.
		if (this.owner.reachedEnd) {
			if (!this.owner.toastShown) {
				ToastUtil.show(this.context,
						R.string.listview_reached_last);
				this.owner.toastShown = true;
			}
		} else {
			this.owner.listView.setLoading(true);
			this.owner.listView.addFooter();
			// Type mode pages using the shared lastCreatedOn cursor, while name mode always sends
			// cursor 0 with false.
			if (this.owner.loadType == 1) {
				this.owner.profileCache.requestGroup(this.recordType, FourthTabHelper
						.startTimeMillis(), FourthTabHelper.endTimeMillis(), FourthTabHelper.lastCreatedOn,
						false, this.owner.recordObserver);
			} else {
				this.owner.profileCache.requestNamedGroup(this.owner.userName,
						this.recordType, 0L, false, this.owner.recordObserver);
			}
		}
	}
}
