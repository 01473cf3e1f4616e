package com.elnenia.ui.space.couples;

import android.view.View;

final class ContentActionClickListener implements View.OnClickListener {
    final CouplesActivity activity;

    ContentActionClickListener(CouplesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Praises the couple, with the activity as callback; a null couple is ignored.
        if (this.activity.couple != null) {
            this.activity.coupleApi.praise(this.activity.couple,
                    this.activity);
        }
    }
}
