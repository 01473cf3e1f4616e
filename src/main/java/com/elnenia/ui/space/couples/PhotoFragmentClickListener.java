/*
 * Toggles the fragment's controls on every click of the view this listener is attached to.
 */
package com.elnenia.ui.space.couples;

import android.view.View;

final class PhotoFragmentClickListener implements View.OnClickListener {
    final PhotoFragment fragment;

    PhotoFragmentClickListener(PhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.toggleControls();
    }
}
