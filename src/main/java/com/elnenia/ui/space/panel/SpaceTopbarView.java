/*
 * Topbar plugin for the space screen. It inflates the topbar layout and hands its ZhimaTopbar to
 * presenters such as SpaceCardSection, which fill it in bindData.
 */
package com.elnenia.ui.space.panel;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.elnenia.R;
import com.elnenia.core.TopbarPlugin;
import com.elnenia.ui.common.view.ZhimaTopbar;

public final class SpaceTopbarView extends TopbarPlugin {
    private ZhimaTopbar topbar;

    private String title;

    public SpaceTopbarView(Context context) {
        super(context);
        rootView = View.inflate(context, R.layout.zmspace_topbar, null);
        topbar = (ZhimaTopbar) rootView.findViewById(R.id.topbar);
    }

    @Override
    public final ZhimaTopbar getTopbar() {
        return topbar;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    @Override
    public final void applyStyle(TypedArray typedArray) {
        // Only the background drawable is styled, and the typed array must be non-null.
        if (typedArray.hasValue(R.styleable.ZhimaTopbar_backgroundDrawable)) {
            Drawable drawable = typedArray.getDrawable(R.styleable.ZhimaTopbar_backgroundDrawable);
            topbar.setBackgroundDrawable(drawable);
        }
    }
}
