/*
 * Shows diaries as grid cells through BaseListAdapter, which builds holders with createHolder and
 * fills cells with bindView. getCount caps the cells at columns when columns is positive, so the
 * grid can show only the first few diaries. Each cell shows the title, or the text when the title
 * is empty, plus the diary image loaded by ImageLoader under this activity's id.
 */
package com.elnenia.ui.grid.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.data.model.Diary;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.adapter.BaseListAdapter;
import com.elnenia.ui.image.ImageLoader;

import java.util.ArrayList;

/**
 * 空间日志格子适配器: a picture and a title per diary, at most columns cells.
 */
public final class DiaryListAdapter extends BaseListAdapter {
	private BaseActivity activity;
	/** Cells shown; 0 or less shows every diary. */
	private int columns = 0;

	public DiaryListAdapter(BaseActivity activity, int resource, ArrayList<Diary> items) {
		super(activity, resource, items);
		this.activity = activity;
	}

	@Override
	public final int getCount() {
		int count = super.getCount();
		// Example: columns 4 with 10 diaries gives 4, columns 4 with 3 diaries gives 3, and
		// columns 0 gives all 10.
		return columns > 0 && count > columns ? columns : count;
	}

	@Override
	public final Object createHolder(View view, Object data) {
		DiaryCellHolder holder = new DiaryCellHolder();
		holder.image = (ImageView) view.findViewById(R.id.diary_cell_image);
		holder.title = (TextView) view.findViewById(R.id.diary_cell_title);
		return holder;
	}

	@Override
	public final void bindView(Object data, int position, View view) {
		Diary diary = (Diary) data;
		DiaryCellHolder holder = (DiaryCellHolder) getHolder(view, diary);
		// TextUtils.isEmpty treats null and "" alike, so either one falls back to the diary text.
		holder.title.setText(TextUtils.isEmpty(diary.getTitle()) ? diary.getText() : diary.getTitle());
		// Passes the activity id as the page group, default_photo as the fallback drawable and "s"
		// as the size mode, the same argument order LocalImageLoader.display takes.
		ImageLoader.getInstance().displayImage(diary.getImageUrl(), holder.image,
				activity.getActivityId(), R.drawable.default_photo, "s");
	}

	public final void setColumns(int columns) {
		this.columns = columns;
	}

	/** Swaps the list; the caller notifies. */
	public final void setItems(ArrayList<Diary> items) {
		// The columns cap still applies to the new list.
		this.items = items;
	}

	static final class DiaryCellHolder {
		ImageView image;
		TextView title;
	}
}
