/*
 * Caches the image and title views of a text-and-image row.
 */
package com.elnenia.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class TextImageHolder {
    public ImageView image;
    public TextView title;

    private TextImageHolder() {
    }

    /* synthetic */ TextImageHolder(byte b) {
        // The byte argument is ignored; it only opens the private constructor to package code.
        this();
    }
}
