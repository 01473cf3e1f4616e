/*
 * Inflates the space detail header layout once in the constructor and keeps references to the
 * cover, avatar, texts, icons and swipe seek bar. The presenter fills it through setters and
 * attaches click listeners. The age, info and action setters hide their view on null or empty
 * input instead of showing blank content. applyStyle lets a styled attribute replace the badge
 * image.
 */
package com.elnenia.ui.space.detail;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.base.util.BitmapUtils;
import com.elnenia.core.PluginBase;
import com.elnenia.ui.common.view.TouchSeekBar;

public final class SpaceHeaderView extends PluginBase {

    private ImageView cover;
    private ImageView avatar;
    private TextView nameText;
    private TextView nicknameText;
    private TextView infoText;
    private ImageView actionIcon;
    private ImageView badgeIcon;
    private TextView ageText;
    private TextView countText;
    private TouchSeekBar seekBar;

    public SpaceHeaderView(Context context) {
        super(context);
        rootView = View.inflate(context, R.layout.space_detail_header, null);
        cover = (ImageView) this.rootView.findViewById(R.id.space_cover);
        // The cover spans the screen width at a 4:3 ratio, the same ratio as the crop set up in
        // PhotoSourceListener.
        int photoWidthPix = BitmapUtils.screenWidth;
        ViewGroup.LayoutParams params = cover.getLayoutParams();

        params.width = photoWidthPix;
        // Dividing before multiplying truncates: a 1080 px width gives 1080 / 4 * 3 = 810, and a
        // 1082 px width also gives 810.
        params.height = photoWidthPix / 4 * 3;
        cover.setLayoutParams(params);
        avatar = (ImageView) this.rootView.findViewById(R.id.space_avatar);
        nameText = (TextView) this.rootView.findViewById(R.id.space_name);
        nicknameText = (TextView) this.rootView
                .findViewById(R.id.space_user_name);
        infoText = (TextView) this.rootView.findViewById(R.id.space_pet_info);
        actionIcon = (ImageView) this.rootView.findViewById(R.id.space_info);
        badgeIcon = (ImageView) this.rootView.findViewById(R.id.space_gender);
        countText = (TextView) this.rootView.findViewById(R.id.space_idol_count);
        ageText = (TextView) this.rootView.findViewById(R.id.space_age);
        seekBar = (TouchSeekBar) this.rootView
                .findViewById(R.id.diary_gesture_icon);
    }

    public void setCoverBackground(int resId) {
        this.cover.setBackgroundResource(resId);
    }

    public void setName(String name) {
        this.nameText.setText(name);
    }

    public void setAge(String age) {
        // Null or empty hides the age with GONE, so it takes no space.
        if (TextUtils.isEmpty(age)) {
            this.ageText.setVisibility(View.GONE);
        } else {
            this.ageText.setVisibility(View.VISIBLE);
            this.ageText.setText(age);
        }
    }

    public void setInfo(CharSequence info) {
        // Null hides the text with INVISIBLE, which keeps its space; an empty but non-null text
        // stays visible.
        if (info != null) {
            this.infoText.setVisibility(View.VISIBLE);
            this.infoText.setText(info);
        } else {
            this.infoText.setVisibility(View.INVISIBLE);
        }
    }

    public void setNickname(String nickname) {
        this.nicknameText.setText(nickname);
    }

    /**
     * @return ImageView
     */
    public ImageView getAvatar() {
        return avatar;
    }

    public ImageView getCover() {
        return cover;
    }


    public TouchSeekBar getSeekBar() {
        return this.seekBar;
    }

    public void setCount(String count) {

        this.countText.setText(count);
    }

    /**
     * Visibility follows the listener: null removes the listener and makes the icon INVISIBLE.
     */
    public void setActionClickListener(View.OnClickListener listener) {
        this.actionIcon.setOnClickListener(listener);
        if (listener != null) {
            this.actionIcon.setVisibility(View.VISIBLE);
        } else {
            this.actionIcon.setVisibility(View.INVISIBLE);
        }
    }

    public void setCoverClickListener(View.OnClickListener listener) {
        // The listener goes on the root view, so it receives clicks anywhere on the header that no
        // child consumes, not only clicks on the cover.
        this.rootView.setOnClickListener(listener);
    }

    public void setInfoClickListener(View.OnClickListener listener) {

        this.infoText.setOnClickListener(listener);
    }

    public void setAvatarClickListener(View.OnClickListener listener) {
        this.avatar.setOnClickListener(listener);
    }

    @Override
    public void applyStyle(TypedArray typedArray) {
        // Replaces the badge only when the style sets Widget_badgeDrawable; otherwise the layout's
        // own image stays.
        if (typedArray.hasValue(R.styleable.Widget_badgeDrawable)) {
            Drawable badgeDrawable = typedArray.getDrawable(R.styleable.Widget_badgeDrawable);
            if (badgeIcon != null) {
                badgeIcon.setImageDrawable(badgeDrawable);
            }
        }
    }
}
