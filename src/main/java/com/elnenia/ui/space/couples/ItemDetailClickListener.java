/*
 * On click, passes the photo's recommended space to launchSpaceSimple from the fragment's
 * activity, with false as the last argument. The fragment's photo must be set before a click.
 */
package com.elnenia.ui.space.couples;

import android.view.View;

import com.elnenia.data.model.ZmObject;
import com.elnenia.ui.activity.ActivityNavigator;

final class ItemDetailClickListener implements View.OnClickListener {
    final PhotoFragment fragment;

    ItemDetailClickListener(PhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ZmObject zmObject = this.fragment.photo
                .getRecommendSpace();
        ActivityNavigator.launchSpaceSimple(this.fragment
                .getActivity(), zmObject, false);
    }
}
