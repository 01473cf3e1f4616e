/*
 * Holds one result row's views, filled by ResultListAdapter.createHolder and read back in
 * bindView.
 */
package com.elnenia.ui.retrieval.activity;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder
{

    final ResultListAdapter adapter;
    ImageView badgeView;
    TextView detailView;
    TextView distanceView;
    TextView subtitleView;
    ImageView thumbnailView;
    TextView titleView;

    ViewHolder(ResultListAdapter resultlistadapter)
    {
        adapter = resultlistadapter;
    }
}
