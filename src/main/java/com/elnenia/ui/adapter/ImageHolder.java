/*
 * Caches the single image view of an image row.
 */
package com.elnenia.ui.adapter;

import android.widget.ImageView;

final class ImageHolder {
    public ImageView image;

    private ImageHolder() {
    }

    /* synthetic */ ImageHolder(byte b) {
        // The byte argument is ignored; it only opens the private constructor to package code.
        this();
    }
}
