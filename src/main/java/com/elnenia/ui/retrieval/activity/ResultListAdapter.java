/*
 * Binds retrieval result rows and drives paging for RetrievalResultActivity. createHolder caches a
 * row's views in a ViewHolder. bindView fills them from a PhotoItem or a CouponSearchResult,
 * chosen by the activity's isCouponMode and retrievalType, and attaches a matching click listener
 * to the row. The overridden onDataChanged and onDataReset hooks set the activity's isRefreshing
 * flag and ask it to load more results, or stop once hasNoMore is set.
 */
package com.elnenia.ui.retrieval.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.data.model.CouponSearchResult;
import com.elnenia.data.model.PhotoItem;
import com.elnenia.data.model.ZmEntity;
import com.elnenia.ui.adapter.BaseListAdapter;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.image.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Each row holds either a PhotoItem or a CouponSearchResult. isCouponMode selects the cast, not the object's
 * type, so mode and list contents must agree or bindView throws ClassCastException.
 */
final class ResultListAdapter extends BaseListAdapter
{

    @Override
    public final Object createHolder(View view, Object obj)
    {
        // The subtitle and detail slots use ids named for phone and address, and the badge uses
        // the lock image id.
        ViewHolder holder = new ViewHolder(this);
        holder.thumbnailView = (ImageView)view.findViewById(R.id.img_retrieval_resultItem_image);
        holder.titleView = (TextView)view.findViewById(R.id.txt_retrieval_resultItem_title);
        holder.subtitleView = (TextView)view.findViewById(R.id.txt_retrieval_resultItem_phone);
        holder.detailView = (TextView)view.findViewById(R.id.txt_retrieval_resultItem_address);
        holder.distanceView = (TextView)view.findViewById(R.id.txt_retrieval_resultItem_distance);
        holder.badgeView = (ImageView)view.findViewById(R.id.img_retrieval_resultItem_lock);
        return holder;
    }

    @Override
    public final void bindView(Object obj, int i, View view)
    {
        ZmEntity entity = (ZmEntity)obj;
        ViewHolder holder = (ViewHolder)getHolder(view, entity);
        if (!activity.isCouponMode)
        {
            PhotoItem item = (PhotoItem)entity;
            if (activity.retrievalType != 4 && activity.retrievalType != 5 && activity.retrievalType != 7 && activity.retrievalType != 8 && activity.retrievalType != 6)
            {
                Context adapterContext = context;
                ImageLoader.getInstance().displayImage(item.getImageUrl(), holder.thumbnailView, activity.getActivityId(), R.drawable.image_placeholder, "100x100fc");
            } else
            {
                Context adapterContext = context;
                ImageLoader.getInstance().displayImage(item.getImageUrl(), holder.thumbnailView, activity.getActivityId(), R.drawable.image_placeholder, "100x100fc");
            }
            // Both branches set visibility, so if a row view is reused it does not keep the
            // previous row's badge state.
            if (!item.isVerified())
            {
                holder.badgeView.setVisibility(View.GONE);
            } else
            {
                holder.badgeView.setVisibility(View.VISIBLE);
            }
            holder.titleView.setText(item.getName());
            // The popularity line is written and then hidden. Only the type 1 and 2 branch below
            // overwrites detailView and makes it visible.
            holder.detailView.setText((new StringBuilder("\u4EBA\u6C14:")).append(item.getPopularity()).toString());
            holder.detailView.setVisibility(View.GONE);
            // Subtitle by retrievalType: 4 shows the age with a suffix; 1 and 2 show the address
            // plus a phone line; any other type shows the summary_prefix string followed by the
            // summary.
            if (activity.retrievalType == 4)
                holder.subtitleView.setText((new StringBuilder(String.valueOf(item.getAge()))).append("\u5C81").toString());
            else
            if (activity.retrievalType != 1 && activity.retrievalType != 2)
            {
                holder.subtitleView.setText((new StringBuilder(String.valueOf(activity.getString(R.string.summary_prefix)))).append(item.getSummary()).toString());
            } else
            {
                holder.subtitleView.setText(item.getAddress());
                holder.detailView.setText((new StringBuilder("\u7535\u8BDD\uFF1A")).append(item.getPhone()).toString());
                holder.detailView.setVisibility(View.VISIBLE);
            }
            // A new listener is created on each bind, so a click always opens the item currently
            // shown in this row.
            view.setOnClickListener(new ResultItemClickListener(this, item));
        } else
        {
            CouponSearchResult coupon = (CouponSearchResult)entity;
            Context adapterContext = context;
            ImageLoader.getInstance().displayImage(coupon.getImageUrl(), holder.thumbnailView, activity.getActivityId(), R.drawable.image_placeholder, "100x100fc");
            holder.titleView.setText(coupon.getName());
            holder.subtitleView.setText(coupon.getContent());
            // DateFormat.format accepts a Number as milliseconds since the epoch, so both times
            // are formatted as yyyy-MM-dd in the device's default time zone.
            holder.detailView.setText((new StringBuilder(String.valueOf((new SimpleDateFormat("yyyy-MM-dd")).format(Long.valueOf(coupon.getBeginTime()))))).append("\u2014\u2014").append((new SimpleDateFormat("yyyy-MM-dd")).format(Long.valueOf(coupon.getEndTime()))).toString());
            // The raw distance value gets an m suffix; for example, 250 shows as 250m.
            holder.distanceView.setText((new StringBuilder(String.valueOf(coupon.getDistance()))).append("m").toString());
            holder.distanceView.setVisibility(View.VISIBLE);
            view.setOnClickListener(new CouponItemClickListener(this, coupon));
        }
    }

    /**
     * Marks a refresh in progress and calls loadFilterResults with true whatever isFilterMode
     * says. onDataReset, by contrast, honours isFilterMode and passes false.
     */
    @Override
    public final void onDataChanged()
    {
        activity.isRefreshing = true;
        activity.resultList.setFooterVisible(true);
        activity.loadFilterResults(true);
    }

    @Override
    public final void onDataReset()
    {
        activity.isRefreshing = false;
        // Once hasNoMore is set, no further load is requested. The no-more toast shows unless
        // noMoreNotified is already set, and finishLoading(true) ends the loading state.
        if (activity.hasNoMore)
        {
            if (!activity.noMoreNotified)
                ToastUtil.show(activity.getApplicationContext(), R.string.list_no_more);
            activity.finishLoading(true);
        } else
        {
            // Otherwise the finished load is acknowledged and the next request goes through the
            // filter or keyword path, matching isFilterMode.
            activity.resultList.onLoadComplete();
            activity.resultList.setFooterVisible(true);
            if (activity.isFilterMode)
                activity.loadFilterResults(false);
            else
                activity.searchByKeyword(false);
        }
    }

    final RetrievalResultActivity activity;

    ResultListAdapter(RetrievalResultActivity retrievalresultactivity, Context context, int i, List list)
    {
        // Every row inflates retrieval_result_item, whose ids createHolder looks up.
        super(context, R.layout.retrieval_result_item, list);
        activity = retrievalresultactivity;
    }
}
