/*
 * Click handler that opens the single-field editor, filled with the card's current name and tagged
 * with type 1.
 */
package com.elnenia.ui.space.zmspace.bind;

import android.content.Intent;
import android.view.View;

final class CardNameEditListener implements View.OnClickListener {
    final MyCardEditActivity activity;

    CardNameEditListener(MyCardEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent i = new Intent(activity.getSelf(), MyCardEditItemActivity.class);
        i.putExtra("type", 1);
        i.putExtra("content", activity.nameView.getText().toString());
        // Request code 1 matches the type extra, keeping the name result separate from the phone,
        // email, company and position results, which use codes 2 to 5.
        activity.startActivityForResult(i, 1);
    }
}
