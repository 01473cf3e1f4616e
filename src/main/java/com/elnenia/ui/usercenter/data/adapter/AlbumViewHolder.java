/*
 * Holds the single image view of an album grid cell for AlbumAdapter.
 */
package com.elnenia.ui.usercenter.data.adapter;

import android.widget.ImageView;

final class AlbumViewHolder {
    public ImageView imageView;

    private AlbumViewHolder() {
    }

    AlbumViewHolder(byte byte0) {
        this();
    }
}
