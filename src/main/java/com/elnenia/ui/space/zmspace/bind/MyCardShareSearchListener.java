/*
 * Handles the search button: starts retrieval for the share screen with the type name 芝麻客, which
 * goes into the intent's typeName extra.
 */
package com.elnenia.ui.space.zmspace.bind;

import android.view.View;

final class MyCardShareSearchListener implements View.OnClickListener {
    final MyCardShareActivity activity;

    MyCardShareSearchListener(MyCardShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MyCardShareActivity.startRetrieval(this.activity, false, 7, -1L, "芝麻客");
    }
}
