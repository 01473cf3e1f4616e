/*
 * Pages blog tags for a ViewPager. Each page is a one-column GridView whose rows come from a
 * TagRowAdapter. Row j of page i lays out the tags in tagGroups.get(i).get(j) side by side. Every
 * tag view shares the click listener passed in here.
 */
package com.elnenia.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.elnenia.R;
import com.elnenia.data.model.BlogTag;

import java.util.List;

public class DiaryTagAapter extends PagerAdapter {

    /**
     * Three levels of nesting: pages, then the rows on a page, then the tags in a row.
     */
    private List<List<List<BlogTag>>> tagGroups;
    Context context;
    View.OnClickListener clickListener;

    public DiaryTagAapter(Context context, List<List<List<BlogTag>>> tagGroups,
            View.OnClickListener clickListener) {
        this.context = context;
        this.tagGroups = tagGroups;
        this.clickListener = clickListener;
    }

    @Override
    public int getCount() {
        // One page per outer group.
        return tagGroups.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        List<List<BlogTag>> data = tagGroups.get(position);
        LayoutInflater inflater = LayoutInflater.from(context);
        GridView tagGrid = (GridView) inflater.inflate(R.layout.pager_gridview,
                null);
        tagGrid.setNumColumns(1);
        TagRowAdapter gridAdapter = new TagRowAdapter(this, context, data);
        tagGrid.setAdapter(gridAdapter);
        // The page is added to the container, and the grid itself is returned as the page key that
        // isViewFromObject compares against.
        container.addView(tagGrid, 0);
        return tagGrid;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewGroup) container).removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == (View) object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page reports POSITION_NONE, so the ViewPager destroys and re-creates all pages
        // whenever notifyDataSetChanged is called.
        return PagerAdapter.POSITION_NONE;
    }
}
