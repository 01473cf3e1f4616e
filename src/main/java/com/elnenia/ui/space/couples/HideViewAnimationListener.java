/*
 * Sets the fragment's controls bar to GONE when the animation ends. Only the end callback is
 * overridden here.
 */
package com.elnenia.ui.space.couples;

import android.view.View;
import android.view.animation.Animation;

final class HideViewAnimationListener extends
        PhotoFragmentAnimationListener {
    final PhotoFragment fragment;

    HideViewAnimationListener(PhotoFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.fragment.controlsBar.setVisibility(View.GONE);
    }
}
