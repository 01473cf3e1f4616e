/*
 * Holds the three cell views that CouplesListAdapter looks up in createHolder and fills in
 * bindView.
 */
package com.elnenia.ui.space.couples.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.elnenia.ui.common.view.RoundedImageView;

final class CouplesViewHolder {

    public RoundedImageView avatarView;
    public ImageView badgeView;
    public TextView nameView;
}
