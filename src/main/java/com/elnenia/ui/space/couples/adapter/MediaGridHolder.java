/*
 * Caches the thumbnail, video icon and two divider views of one media grid cell;
 * MediaGridAdapter.createHolder fills them once.
 */
package com.elnenia.ui.space.couples.adapter;

import android.view.View;
import android.widget.ImageView;

import com.elnenia.ui.common.view.RoundedImageView;

final class MediaGridHolder {
    public RoundedImageView photo;
    public ImageView videoIcon;
    public View leftDivider;
    public View rightDivider;

    MediaGridHolder() {

    }
}
