/*
 * Implements g so that each call to a() toggles the fragment's controls.
 */
package com.elnenia.ui.space.couples;

import uk.co.senab.photoview.g;

final class PhotoFragmentTapListener implements g {
    final PhotoFragment fragment;

    PhotoFragmentTapListener(PhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        this.fragment.toggleControls();
    }
}
