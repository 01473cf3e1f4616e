/*
 * Supplies the rows of one tag page. Each row is a horizontal LinearLayout holding one TextView
 * per BlogTag. Tag views are inflated with the owning pager adapter's context and share its click
 * listener.
 */
package com.elnenia.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.data.model.BlogTag;

import java.util.List;

final class TagRowAdapter extends BaseAdapter {
    /**
     * Each inner list is one visual row of tags.
     */
    private List<List<BlogTag>> rowTags;
    private Context context;
    final DiaryTagAapter owner;

    public TagRowAdapter(DiaryTagAapter pagerAdapter, Context ctx, List data) {
        super();
        owner = pagerAdapter;
        rowTags = data;
        context = ctx;
    }

    public final int getCount() {
        return rowTags.size();
    }

    public final Object getItem(int position) {
        return rowTags.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    /**
     * The recycled view is ignored; a new layout and new tag views are built on every call.
     */
    public final View getView(int position, View contentView, ViewGroup parent) {

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.FILL_PARENT,
                AbsListView.LayoutParams.FILL_PARENT));
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        List<BlogTag> rowData = rowTags.get(position);
        for (BlogTag tag : rowData) {
            // Each tag view carries its BlogTag in its tag, so the shared listener can tell which
            // tag was clicked.
            TextView tagView = (TextView) View.inflate(owner.context,
                    R.layout.item_stream_tag, null);
            tagView.setText(tag.getTagName());
            tagView.setTag(tag);
            tagView.setOnClickListener(owner.clickListener);
            // Tags are added left to right in list order; an empty row yields an empty layout.
            linearLayout.addView(tagView);
        }

        return linearLayout;
    }
}
