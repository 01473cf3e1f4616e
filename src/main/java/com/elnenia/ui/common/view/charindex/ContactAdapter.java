/*
 * Backs a contact ListView and keeps its contacts sorted by the pinyin of their titles. It is also
 * the SectionIndexer that CharSideBar queries to jump to a letter. getView shows a letter header
 * on a row only when its first pinyin letter differs from the row above. It also loads the avatar
 * and attaches call, detail and long-click listeners, which read this adapter's activity and
 * long-click listener fields.
 */
package com.elnenia.ui.common.view.charindex;

import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.data.model.ContactInfo;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.image.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;

public final class ContactAdapter extends BaseAdapter implements SectionIndexer {
	/**
	 * LongClickListener reads this at click time, so a listener set later still applies to rows
	 * that are already bound.
	 */
	OnItemLongClickListener itemLongClickListener;
	private boolean indexEnabled = false;
	private Handler handler = new ContactHandler(this);
	private ArrayList<ContactInfo> items;
	/**
	 * Package-visible so the click listeners can use it for dialing and navigation.
	 */
	BaseActivity activity;

	public ContactAdapter(BaseActivity activity,
			ArrayList<ContactInfo> startArray) {
		this.activity = activity;
		items = startArray;
		// Sorts the caller's list in place and keeps that same list as the adapter's data.
		Collections.sort(items, new PinyinComparator());
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		// Returns the title string, not the ContactInfo.
		return items.get(position).getTitle();
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ContactInfo contactInfo = items.get(position);
		ViewHolder holder = null;
		// A new row is inflated and its child views are cached in the tag, while a recycled row
		// reuses that cache; every view state below is set on both paths so no stale value
		// survives recycling.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.contacts_item, null);

			holder = new ViewHolder();
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.avatarView = (ImageView) convertView
					.findViewById(R.id.avatar);
			holder.phoneView = (TextView) convertView.findViewById(R.id.phone);
			holder.companyView = (TextView) convertView
					.findViewById(R.id.company);
			holder.callView = (ImageView) convertView.findViewById(R.id.makeCall);
			holder.itemView = convertView.findViewById(R.id.item);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// A null title makes toPinyinLetters return "", and substring(0, 1) on that throws, so the
		// header falls back to "*".
		String currentStr = "*";
		try {
			currentStr = PinyinComparator.toPinyinLetters(contactInfo.getTitle())
					.substring(0, 1);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Rows are sorted, so a header is shown only where the first letter changes from the row
		// above.
		if (position != 0) {
			String previousTitle = items.get(position - 1).getTitle();
			// A null or empty previous title gives "", while a title that converts to nothing
			// gives "*".
			String previewStr = (previousTitle != null && !"" .equals(previousTitle)) ? PinyinComparator
					.toPinyinLetters(items.get(position - 1).getTitle()) : "";
			if (previousTitle != null && !"" .equals(previousTitle)) {
				previewStr = previewStr.length() > 0 ? previewStr.substring(0, 1) : "*";
			}

			if (currentStr.equals(previewStr)) {
				holder.nameView.setVisibility(View.GONE);
			} else {
				holder.nameView.setVisibility(View.VISIBLE);
				holder.nameView.setText(currentStr);
			}
		} else {
			holder.nameView.setVisibility(View.VISIBLE);
			holder.nameView.setText(currentStr);
		}
		ImageLoader.getInstance().displayImage(contactInfo.getImageUrl(),
				holder.avatarView, activity.getActivityId(), R.drawable.ic_avatar_default,
				"100x100fc");

		holder.companyView.setText(contactInfo.getTelephone());
		holder.phoneView.setText(contactInfo.getTitle());
		// Listeners are created again on every bind, so a recycled row never keeps the previous
		// contact or position.
		holder.callView.setOnClickListener(new CallClickListener(
				this, contactInfo));
		holder.itemView.setOnClickListener(new DetailClickListener(this, contactInfo));
		holder.itemView.setOnLongClickListener(new LongClickListener(this, position));
		return convertView;
	}

	/**
	 * Sorts the new list in place; the ListView shows it only after notifyDataSetChanged, which
	 * this method leaves to the caller.
	 */
	public final void setItems(ArrayList<ContactInfo> items) {
		this.items = items;
		Collections.sort(this.items, new PinyinComparator());
	}

	@Override
	public final int getPositionForSection(int section) {
		// Linear scan that returns the first row whose uppercased first pinyin letter equals the
		// section code; for example, section 'L' (76) matches the first title whose pinyin begins
		// with L. Empty titles or conversions count as '#', and no match returns -1.
		for (int i = 0; i < items.size(); i++) {
			String l = TextUtils.isEmpty(items.get(i).getTitle()) ? "#"
					: PinyinComparator.toPinyinLetters(items.get(i).getTitle());
			l = TextUtils.isEmpty(l) ? "#" : l.substring(0, 1);
			char firstChar = l.toUpperCase().charAt(0);
			if (firstChar == section) {
				return i;
			}
		}

		return -1;
	}

	@Override
	public final int getSectionForPosition(int position) {
		return 0;
	}

	@Override
	public final Object[] getSections() {
		return null;
	}

	public final void setIndexEnabled(boolean indexEnabled) {
		this.indexEnabled = indexEnabled;
	}
	
	public final void setItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
		this.itemLongClickListener = itemLongClickListener;
	}

}
