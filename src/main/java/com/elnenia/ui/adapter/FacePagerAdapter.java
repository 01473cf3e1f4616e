/*
 * Splits a flat list of EmojiTags into pages of 24, shown as 6 columns by 4 rows. Each getView
 * call builds a new GridView for one page, copies that page's slice of faces into a
 * FaceGridAdapter, and returns the grid. The click listener is read by the grid adapters when they
 * bind, so it must be set before pages are shown.
 */
package com.elnenia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.elnenia.R;
import com.elnenia.base.log.Logger;
import com.elnenia.ui.image.EmojiTag;

import java.util.ArrayList;

public final class FacePagerAdapter extends BaseAdapter {

    Context context;
    ArrayList<EmojiTag> faces;
    private int viewedPages = 0;
    private int pageCount = 0;
    View.OnClickListener clickListener;

    public FacePagerAdapter(Context context, ArrayList<EmojiTag> faceData) {
        this.context = context;
        this.faces = faceData;
        // Rounds up: 50 faces give 50 / 24 = 2 full pages plus a remainder of 2, so 3 pages. An
        // empty list gives 0 pages.
        int facesCount = faceData.size();
        int facesNumber = facesCount / 24;
        if (facesCount % 24 != 0) {
            facesNumber = facesNumber + 1;
        }

        Logger.withTag("FaceAdapter").info("face page:" + facesNumber);
        pageCount = facesNumber;
    }

    public final int getCount() {
        return pageCount;
    }

    public final Object getItem(int position) {
        return position;
    }

    public final long getItemId(int position) {
        return position;
    }

    /**
     * The recycled view is ignored; a new grid and adapter are built for every call.
     */
    public final View getView(int position, View contentView, ViewGroup parent) {

        LayoutInflater inflater = LayoutInflater.from(context);
        GridView faceGrid = (GridView) inflater.inflate(
                R.layout.pager_gridview, null);

        faceGrid.setNumColumns(6);
        int pageSize = 24;
        // Each page starts 24 faces further into the list: page 2 starts at face 48.
        int offset = position * 6 * 4;

        // The last page can be partial: with 50 faces, page 2 gets min(50 - 48, 24) = 2 faces.
        int numbers = Math.min(faces.size() - offset, pageSize);

        ArrayList<EmojiTag> emojiData = new ArrayList<EmojiTag>();
        for (int i = 0; i < numbers; i++) {
            emojiData.add(faces.get(i + offset));
        }

        FaceGridAdapter gridAdapter = new FaceGridAdapter(this, context, R.layout.item_face, emojiData);
        faceGrid.setAdapter(gridAdapter);

        viewedPages++;
        return faceGrid;
    }

    public final void setClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

}
