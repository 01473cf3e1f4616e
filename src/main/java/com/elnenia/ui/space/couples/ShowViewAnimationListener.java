/*
 * Sets the fragment's controls bar to VISIBLE when the animation ends. Only the end callback is
 * overridden here.
 */
package com.elnenia.ui.space.couples;

import android.view.View;
import android.view.animation.Animation;

final class ShowViewAnimationListener extends
        PhotoFragmentAnimationListener {
    final PhotoFragment fragment;

    ShowViewAnimationListener(PhotoFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.fragment.controlsBar.setVisibility(View.VISIBLE);
    }
}
