/*
 * Holds the compact card layout that SpaceCardPresenter fills. The constructor inflates
 * zm_space_compact_card into the inherited rootView, sizes the cover to the screen width and
 * caches each child view, and every later method reads those cached references. The presenter sets
 * text through the setters and loads pictures into the views that getAvatar and getCover return.
 * It attaches its click listeners and swipe handler through the remaining methods.
 */
package com.elnenia.ui.space.cardpresenter;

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

public final class SpaceCompactCardView extends PluginBase {
    private ImageView coverView;
    private ImageView avatarView;
    private TextView titleView;
    private TextView subtitleView;
    private TextView badgeView;
    private ImageView likeButton;
    private ImageView iconView;
    private TextView countView;
    private TextView tagView;
    private TouchSeekBar swipeBar;
    
    public SpaceCompactCardView(Context paramContext) {
        super(paramContext);
        
        // With a null parent nothing is attached yet; the cover below still has layout params from
        // its own parent in the layout, which the resize depends on.
        rootView = View.inflate(paramContext, R.layout.zm_space_compact_card, null);
        coverView = (ImageView) rootView.findViewById(R.id.iv_cover);
        
        // Read only once, here, so the cover keeps this size if the screen width value changes
        // afterwards.
        int i = BitmapUtils.screenWidth;
        
        // Cover spans the screen width with a 4:3 aspect ratio
        ViewGroup.LayoutParams params = coverView.getLayoutParams();
        params.width = i;
        // The division truncates first: 720 gives 180*3=540, and 722 also gives 540 because 722/4
        // is 180.
        params.height = i / 4 * 3;        
        coverView.setLayoutParams(params);
        
        avatarView = (ImageView)rootView.findViewById(R.id.iv_avatar);
        titleView = (TextView) rootView.findViewById(R.id.tv_title);
        subtitleView = (TextView) rootView.findViewById(R.id.tv_subtitle);
        badgeView = (TextView) rootView.findViewById(R.id.tv_broker);
        likeButton = (ImageView) rootView.findViewById(R.id.btn_like);
        iconView = (ImageView) rootView.findViewById(R.id.iv_badge);
        countView = (TextView) rootView.findViewById(R.id.tv_count);
        tagView = (TextView) rootView.findViewById(R.id.tv_tag);
        swipeBar = (TouchSeekBar) rootView.findViewById(R.id.sbv_zmcard);    
    }

    public final void setCoverResource(int resId) {
        coverView.setBackgroundResource(resId);
    }
    
    public final void setTitle(String s) {
        titleView.setText(s);
    }
    
    public final void setTag(String s) {
        // Null or empty text removes the tag with GONE, so it no longer takes layout space.
        if (TextUtils.isEmpty(s)) {
            tagView.setVisibility(View.GONE);
        } else {
            tagView.setVisibility(View.VISIBLE);
            tagView.setText(s);
        }
    }

    public final void setBadge(CharSequence s) {
        // Only null hides the badge, and INVISIBLE keeps its space; an empty sequence shows an
        // empty badge.
        if (s != null) {
            badgeView.setVisibility(View.VISIBLE);
            badgeView.setText(s);
        } else {
            badgeView.setVisibility(View.INVISIBLE);
        }
    }

    public final void setSubtitle(String s) {
        subtitleView.setText(s);
    }

    public final void setCount(String s) {
        countView.setText(s);
    }

    public final ImageView getAvatar() {
        return avatarView;
    }
    
    /**
     * The presenter sets the bar's drawables and its SwipeNavListener through this getter, and
     * resets the thumb in onResume.
     */
    public final TouchSeekBar getSwipeBar() {
    	return swipeBar;
    }

    public final ImageView getCover() {
        return coverView;
    }
    
    public final void setRootClickListener(View.OnClickListener listener) {
        rootView.setOnClickListener(listener);
    }
    
    public final void setLikeClickListener(View.OnClickListener listener) {
        likeButton.setOnClickListener(listener);
        // The button is visible only while a listener is set; null hides it but keeps its space.
        if (listener != null) {
            likeButton.setVisibility(View.VISIBLE);
        } else {
            likeButton.setVisibility(View.INVISIBLE); 
        }
    }

    public final void setBadgeClickListener(View.OnClickListener listener) {
        badgeView.setOnClickListener(listener);
    }

    public final void setAvatarClickListener(View.OnClickListener listener) {
        avatarView.setOnClickListener(listener);
    }
    
    @Override
    public final void applyStyle(TypedArray paramTypedArray) {
        // Only the drawable at index 11 is used; without that value the icon keeps whatever the
        // layout gave it.
        if (paramTypedArray.hasValue(11)) {
            Drawable localDrawable = paramTypedArray
                    .getDrawable(11);
            if (iconView != null) {
                iconView.setImageDrawable(localDrawable);
            }
            
        }
    }


}
