/*
 * Finishes the business info screen when the view this listener is attached to is clicked.
 */
package com.elnenia.ui.space.activity;

import android.view.View;

final class BusinessInfoCloseListener implements View.OnClickListener {

    final BusinessInfoActivity activity;

    BusinessInfoCloseListener(BusinessInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }

}
