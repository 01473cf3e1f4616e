/*
 * Click handler that finishes the KownZhimaActivity it was built with, closing that screen without
 * passing any result back.
 */
package com.elnenia.ui.space.zmspace.bind;

import android.view.View;

final class KnownZhimaFinishListener implements View.OnClickListener {
    final KownZhimaActivity activity;

    KnownZhimaFinishListener(KownZhimaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
