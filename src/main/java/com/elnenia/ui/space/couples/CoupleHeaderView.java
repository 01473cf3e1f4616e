/*
 * Builds the couple space header from couple_header_view. It holds a cover image sized to the
 * screen, an avatar, title, subtitle, tag, praise icon, summary and count texts, a bottom media
 * area and a seek bar. Callers fill the texts through setters and attach click handlers to the
 * root, the bottom area, the avatar and the tag. The cover, avatar and seek bar are handed out for
 * direct use. applyStyle only swaps the praise icon.
 */
package com.elnenia.ui.space.couples;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.base.util.BitmapUtils;
import com.elnenia.core.PluginBase;
import com.elnenia.ui.common.view.TouchSeekBar;

public final class CoupleHeaderView extends PluginBase {
    private ImageView coverView;
    private ImageView avatarView;
    private TextView titleText;
    private TextView subtitleText;
    private TextView tagText;
    private ImageView iconView;
    private TextView summaryText;
    private View bottomView;
    private TouchSeekBar seekBar;
    private TextView countText;
    /**
     * Kept so the constructor can load the seek thumb drawable from resources.
     */
    private Context context;

    public CoupleHeaderView(Context context) {
        super(context);
        this.context = context;
        this.rootView = View.inflate(context, R.layout.couple_header_view, null);
        this.coverView = (ImageView) this.rootView.findViewById(R.id.img_header_album);
        // The cover spans the screen width, and its height is three quarters of that width, with
        // integer division done first. For a width of 1080: 1080 / 4 = 270, and 270 * 3 = 810. A
        // width of 1082 also gives 810 because the remainder is dropped.
        int w = BitmapUtils.screenWidth;
        ViewGroup.LayoutParams params = this.coverView.getLayoutParams();
        params.width = w;
        params.height = w / 4 * 3;
        this.coverView.setLayoutParams(params);
        this.avatarView = (ImageView) this.rootView.findViewById(R.id.img_space_header_photo);
        this.titleText = (TextView) this.rootView.findViewById(R.id.txt_space_header_name);
        this.subtitleText = (TextView) this.rootView.findViewById(R.id.txt_space_header_zmid);
        this.tagText = (TextView) this.rootView.findViewById(R.id.txt_space_header_owner);
        this.iconView = (ImageView) this.rootView.findViewById(R.id.img_praise_ico);
        this.summaryText = (TextView) this.rootView.findViewById(R.id.txt_praise_count);
        // countText is bound to the signature view, so setCount writes its text there.
        this.countText = (TextView) this.rootView.findViewById(R.id.txt_couples_signature);
        this.bottomView = this.rootView.findViewById(R.id.layout_couples_multimedia);
        this.seekBar = (TouchSeekBar) this.rootView
                .findViewById(R.id.sbv_couples);
        // The thumb is replaced with couple_seek_thumb once, at construction. Callers reach the
        // bar itself through getSeekBar.
        this.seekBar.setThumb(this.context.getResources()
                .getDrawable(R.drawable.couple_seek_thumb));
    }

    public final TouchSeekBar getSeekBar() {
        return this.seekBar;
    }

    public final void setCoverBackground(int res) {
        this.coverView.setBackgroundResource(res);
    }

    public final void setTitle(String title) {
        this.titleText.setText(title);
    }

    public final void setCount(String c) {
        this.countText.setText(c);
    }

    /**
     * A null tag hides the view with INVISIBLE, so it keeps its layout space, and its earlier text
     * stays set.
     */
    public final void setTag(CharSequence tag) {
        if (tag != null) {
            this.tagText.setVisibility(View.VISIBLE);
            this.tagText.setText(tag);
        } else {
            this.tagText.setVisibility(View.INVISIBLE);
        }
    }

    public final void setSubtitle(String date) {
        this.subtitleText.setText(date);
    }

    public final ImageView getAvatarView() {
        return this.avatarView;
    }

    public final void setSummary(String summary) {
        this.summaryText.setText(summary);
    }

    public final ImageView getCoverView() {
        return this.coverView;
    }

    /**
     * The listener sits on the whole header root. Children with their own listeners, such as the
     * avatar and the tag, consume their own taps.
     */
    public final void setOnRootClickListener(View.OnClickListener listener) {
        this.rootView.setOnClickListener(listener);
    }

    public final void setOnBottomClickListener(View.OnClickListener listener) {
        this.bottomView.setOnClickListener(listener);
    }

    public final void setOnAvatarClickListener(View.OnClickListener listener) {
        this.avatarView.setOnClickListener(listener);
    }

    public final void setOnTagClickListener(View.OnClickListener listener) {
        this.tagText.setOnClickListener(listener);
    }

    @Override
    public final void applyStyle(TypedArray attrs) {
        // Only index 11 of the style array is read. When it is absent the praise icon keeps its
        // layout image, and a null iconView skips the swap.
        if (attrs.hasValue(11)) {
            Drawable icon = attrs.getDrawable(11);
            if (this.iconView != null) {
                this.iconView.setImageDrawable(icon);
            }
        }
    }
}
