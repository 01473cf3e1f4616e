/*
 * Caches the thumbnail, video icon and caption views of one MediaListAdapter row.
 */
package com.elnenia.ui.space.couples.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class MediaListHolder {
    public ImageView thumbnail;
    public ImageView videoIcon;
    public TextView caption;

    MediaListHolder() {

    }
}
