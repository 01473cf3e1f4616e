/*
 * Caches the views of one diary_list_item row so DiaryListAdapter can rebind a row without
 * repeated findViewById calls. singleLayout is used by the placeholder row and replyLayout by
 * diary rows; all fields are filled by createHolder.
 */
package com.elnenia.ui.space.couples.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnenia.ui.common.view.RoundedImageView;

final class DiaryHolder {
    public View divider;
    public RoundedImageView avatar;
    public TextView nameText;
    public ImageView badge;
    public TextView subtitle;
    public ViewGroup dateLayout;
    public ViewGroup singleLayout;
    public ViewGroup replyLayout;
    public ViewGroup footerLayout;
    public TextView contentText;
    public ImageView photo;
    public TextView statusText;
    public TextView timeText;
    public TextView replyCount;
    public TextView commentCount;

    DiaryHolder() {

    }
}
