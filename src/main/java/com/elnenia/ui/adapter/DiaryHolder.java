/*
 * Caches the four views of a featured diary row so DiaryListAdapter looks them up only once per
 * row view.
 */
package com.elnenia.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class DiaryHolder {
    public TextView date;
    public ImageView image;
    public TextView summary;
    public TextView title;

    private DiaryHolder() {
    }

    /* synthetic */ DiaryHolder(byte b) {
        // The byte argument is ignored; this constructor only gives package code access to the
        // private one.
        this();
    }
}
