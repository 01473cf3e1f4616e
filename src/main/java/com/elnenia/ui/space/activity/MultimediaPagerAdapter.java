/*
 * Supplies one PhotoFragment per SpaceContentImage to the multimedia preview pager. It also keeps
 * a map from each position to the fragment currently attached there, so the activity can find a
 * live page by its index.
 */
package com.elnenia.ui.space.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.elnenia.base.log.Logger;
import com.elnenia.data.model.SpaceContentImage;
import com.elnenia.ui.space.couples.PhotoFragment;

import java.util.ArrayList;

final class MultimediaPagerAdapter extends FragmentStatePagerAdapter
{

    public MultimediaPagerAdapter(MultimediaPreviewActivity multimediapreviewactivity, FragmentManager fragmentmanager, ArrayList arraylist)
    {
        super(fragmentmanager);
        activity = multimediapreviewactivity;
        photos = arraylist;
    }

    @Override
    public final int getCount()
    {
        return photos.size();
    }

    @Override
    public final int getItemPosition(Object obj)
    {
        // -2 is PagerAdapter.POSITION_NONE: after notifyDataSetChanged every page is dropped and
        // rebuilt, so a deleted photo leaves no stale page behind.
        return -2;
    }

    @Override
    public final Fragment getItem(int i)
    {
        Logger.forTag(MultimediaPreviewActivity.TAG).debug((new StringBuilder("MyAdapter getItem position:")).append(i).toString());
        return PhotoFragment.newInstance((SpaceContentImage)photos.get(i), i);
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position)
    {
        // The fragment returned by the base class, whether new or restored, is recorded under its
        // position before it is handed back.
        Object obj = super.instantiateItem(container, position);
        pages.put(position, (Fragment)obj);
        return obj;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object obj)
    {
        // The entry is removed before the base class tears the fragment down, so getPage returns
        // null for positions that are not attached.
        pages.remove(position);
        super.destroyItem(container, position, obj);
    }

    /** The fragment built for the page, or null. */
    final Fragment getPage(int position)
    {
        return pages.get(position);
    }

    public final void setPhotos(ArrayList arraylist)
    {
        // This only swaps the list; the pager sees the new count once notifyDataSetChanged is
        // called.
        photos = arraylist;
    }

    private ArrayList photos;
    private final SparseArray<Fragment> pages = new SparseArray<Fragment>();
    final MultimediaPreviewActivity activity;
}
