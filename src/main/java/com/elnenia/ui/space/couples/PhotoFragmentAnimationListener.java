package com.elnenia.ui.space.couples;

import android.view.animation.Animation;

/**
 * Base of the show/hide animation listeners of PhotoFragment. Only the end of an animation
 * matters to them; start and repeat do nothing.
 */
abstract class PhotoFragmentAnimationListener implements Animation.AnimationListener {
    final PhotoFragment owner;

    PhotoFragmentAnimationListener(PhotoFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
