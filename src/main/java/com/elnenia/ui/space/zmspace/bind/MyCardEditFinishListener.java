/*
 * Closes the card edit screen: clicking the attached view calls finish on the MyCardEditActivity
 * given to the constructor.
 */
package com.elnenia.ui.space.zmspace.bind;

import android.view.View;

final class MyCardEditFinishListener implements View.OnClickListener {
    final MyCardEditActivity activity;

    MyCardEditFinishListener(MyCardEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
