/*
 * Creates one VideoWebView per diary for a pager and keeps the live ones in pages, keyed by
 * position, so refresh can rebind them after the list changes. DiaryPageHost.loadDiary draws each
 * page. Its last argument is true only for the page at currentPosition at creation time, and
 * refresh always passes false. Each view's id is its position, which destroyItem uses to find its
 * map entry.
 */
package com.elnenia.ui.diary.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.elnenia.data.model.Diary;
import com.elnenia.ui.common.view.SpacePagerAdapter;
import com.elnenia.ui.common.view.VideoWebView;

import java.util.ArrayList;

/**
 * 日记翻页的适配器：每篇日记一个VideoWebView，id为页码，tag为日记。
 * 只有当前页（currentPosition）在创建时按需从服务端加载内容，其它页只显示已有的内容。
 */
public class DiaryAdapter extends SpacePagerAdapter {

    private final DiaryPageHost host;
    private ArrayList<Diary> diaries;
    /** 当前页，-1表示翻页后由界面自己加载当前页 */
    private int currentPosition = 0;
    /**
     * Pages created and not yet destroyed; refresh walks only these, never the whole list.
     */
    private final SparseArray<VideoWebView> pages = new SparseArray<VideoWebView>();

    public DiaryAdapter(DiaryPageHost host, ArrayList<Diary> diaries) {
        this.host = host;
        this.diaries = diaries;
    }

    public int getItemCount() {
        return diaries.size();
    }

    /**
     * 打开时显示的页
     */
    public void setStartIndex(int index) {
        this.currentPosition = index;
    }

    public void setCurrentPosition(int position) {
        this.currentPosition = position;
    }

    public void setDiaries(ArrayList<Diary> diaries) {
        this.diaries = diaries;
    }

    /**
     * 列表变化后，已创建的页换成同一位置上的新日记，再通知翻页容器
     */
    public void refresh() {
        // Pages whose position is past the end of the new list are left untouched here.
        for (int i = 0; i < pages.size(); i++) {
            int position = pages.keyAt(i);
            if (position < diaries.size()) {
                VideoWebView view = pages.valueAt(i);
                Diary diary = diaries.get(position);
                // This is an identity check, so a page already tagged with the same Diary object
                // is not reloaded, while an equal but new object is. Example: with pages 0 to 2
                // live and only index 1 replaced in the list, only page 1 reloads.
                if (view.getTag() != diary) {
                    view.setTag(diary);
                    host.loadDiary(view, diary, false);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return diaries.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        VideoWebView view = new VideoWebView(container.getContext());
        view.setId(position);
        Diary diary = diaries.get(position);
        view.setTag(diary);
        container.addView(view);
        pages.put(position, view);
        // Example: with currentPosition 2, creating pages 1, 2 and 3 passes true only for page 2.
        host.loadDiary(view, diary, position == currentPosition);
        return view;
    }

    @Override
    public void destroyItem(View container, Object object) {
        VideoWebView view = (VideoWebView) object;
        // The entry is removed only if it still maps to this view, so a newer page already put at
        // the same position is not lost.
        if (pages.get(view.getId()) == view) {
            pages.remove(view.getId());
        }
        ((ViewGroup) container).removeView(view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so identity is the match.
        return view == object;
    }
}
