/*
 * Fills each featured row through a DiaryHolder that is cached in the row's tag. Each row shows
 * the event's title, a date line, its summary and an image loaded through the shared ImageLoader.
 */
package com.elnenia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.data.model.BusinessEvent;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.image.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * List of BusinessEvent entries. Each item_stream_featured row shows a title, a date range, a summary
 * and an image.
 */
public final class DiaryListAdapter extends BaseListAdapter {
    private BaseActivity activity;

    public DiaryListAdapter(BaseActivity activity, int resource, List<BusinessEvent> items) {
        super(activity, R.layout.item_stream_featured, items);
        this.activity = activity;
    }

    @Override
    public final Object createHolder(View contentView, Object object) {
        // The holder is created once per row view through getHolder and reused whenever that view
        // is recycled.
        DiaryHolder holder = new DiaryHolder((byte) 0);
        holder.image = (ImageView) contentView
                .findViewById(R.id.item_stream_image);
        holder.title = (TextView) contentView
                .findViewById(R.id.item_stream_text);
        holder.date = (TextView) contentView
                .findViewById(R.id.item_stream_date);
        holder.summary = (TextView) contentView
                .findViewById(R.id.item_stream_summary);
        return holder;
    }

    @Override
    public final void bindView(Object targetObject, int position,
            View contentView) {
        // This local shadows the activity field, so the field is reached below as this.activity.
        BusinessEvent activity = (BusinessEvent) targetObject;
        DiaryHolder viewHolder = (DiaryHolder) getHolder(contentView, activity);

        viewHolder.title.setText(activity.getTitle());
        long oldendTime = activity.getEndTime();
        // A permanent event shows a fixed status string in place of its dates.
        if (activity.isPermanent()) {
            viewHolder.date.setText(R.string.status_longterm);
        } else {
            // Month and day in the default time zone, joined by a dash: an event running from 5
            // March to 12 April shows 03.05-04.12. A new formatter is built on every bind.
            SimpleDateFormat simpl = new SimpleDateFormat("MM.dd");
            String begindate = simpl.format(new Date(activity.getStartTime()));
            String enddate = simpl.format(new Date(oldendTime));
            viewHolder.date.setText(begindate + "-" + enddate);
        }
        viewHolder.summary.setText(activity.getSummary());

        ImageLoader.getInstance().displayImage(activity.getImageUrl(),
                viewHolder.image, this.activity.getActivityId(),
                R.drawable.loading_01, "s");
    }

    /**
     * This only swaps the backing list; it does not call notifyDataSetChanged.
     */
    public final void setItems(List<BusinessEvent> items) {
        this.items = items;
    }

}
