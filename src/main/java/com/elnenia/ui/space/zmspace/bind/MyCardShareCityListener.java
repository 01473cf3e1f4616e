/*
 * Handles the share button on MyCardShareActivity by opening the loaded card's space through
 * ActivityNavigator.launchSpaceSimple with the flag set to true.
 */
package com.elnenia.ui.space.zmspace.bind;

import android.view.View;

import com.elnenia.ui.activity.ActivityNavigator;

final class MyCardShareCityListener implements View.OnClickListener {
    final MyCardShareActivity activity;

    MyCardShareCityListener(MyCardShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ActivityNavigator.launchSpaceSimple(this.activity.getSelf(), this.activity.card, true);
    }
}
