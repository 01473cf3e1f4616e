/*
 * Click handler that opens the single-field editor, filled with the card's current company text
 * and tagged with type 4, for the owning edit activity.
 */
package com.elnenia.ui.space.zmspace.bind;

import android.content.Intent;
import android.view.View;

final class CardCompanyEditListener implements View.OnClickListener {
    final MyCardEditActivity activity;

    CardCompanyEditListener(MyCardEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent i = new Intent(activity.getSelf(), MyCardEditItemActivity.class);
        i.putExtra("type", 4);
        i.putExtra("content", activity.companyView.getText().toString());
        // Request code 4 matches the type extra; the five card field listeners each use their own
        // code from 1 to 5.
        activity.startActivityForResult(i, 4);
    }
}
