/*
 * Click handler for a non-coupon result row. It opens the row's space through ActivityNavigator,
 * using the PhotoItem's space id and type with the adapter's activity as context.
 */
package com.elnenia.ui.retrieval.activity;

import android.view.View;

import com.elnenia.data.model.PhotoItem;
import com.elnenia.ui.activity.ActivityNavigator;

final class ResultItemClickListener
    implements android.view.View.OnClickListener
{

    ResultItemClickListener(ResultListAdapter resultlistadapter, PhotoItem photoitem)
    {
        adapter = resultlistadapter;
        item = photoitem;
    }

    @Override
    public final void onClick(View view)
    {
        ActivityNavigator.openSpaceById(adapter.activity, item.getSpaceId(), item.getSpaceType(), null, false);
    }

    final ResultListAdapter adapter;
    private final PhotoItem item;
}
