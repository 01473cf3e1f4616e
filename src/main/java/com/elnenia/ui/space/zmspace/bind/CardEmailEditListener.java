/*
 * Click handler that opens the single-field editor, filled with the card's current email text and
 * tagged with type 3.
 */
package com.elnenia.ui.space.zmspace.bind;

import android.content.Intent;
import android.view.View;

final class CardEmailEditListener implements View.OnClickListener {
    final MyCardEditActivity activity;

    CardEmailEditListener(MyCardEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent i = new Intent(activity.getSelf(), MyCardEditItemActivity.class);
        i.putExtra("type", 3);
        i.putExtra("content", activity.emailView.getText().toString());
        // Request code 3 matches the type extra, so the returned email can be told apart from
        // results for the other four card fields.
        activity.startActivityForResult(i, 3);
    }
}
