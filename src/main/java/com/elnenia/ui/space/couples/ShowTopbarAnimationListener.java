/*
 * Shows the given top bar with VISIBLE once its animation ends, so the bar reappears only after
 * the animation. Only the end callback is overridden here.
 */
package com.elnenia.ui.space.couples;

import android.view.View;
import android.view.animation.Animation;

import com.elnenia.ui.common.view.ZhimaTopbar;

final class ShowTopbarAnimationListener extends
        PhotoFragmentAnimationListener {
    private final ZhimaTopbar topbar;
    final PhotoFragment fragment;

    ShowTopbarAnimationListener(PhotoFragment fragment, ZhimaTopbar topbar) {
        super(fragment);
        this.fragment = fragment;
        this.topbar = topbar;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.topbar.setVisibility(View.VISIBLE);
    }
}
