/*
 * Cancel handler for the share screen's topbar: a click finishes the MyCardShareActivity passed
 * in, with no further steps.
 */
package com.elnenia.ui.space.zmspace.bind;

import android.view.View;

final class MyCardShareFinishListener implements View.OnClickListener {
    final MyCardShareActivity activity;

    MyCardShareFinishListener(MyCardShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
