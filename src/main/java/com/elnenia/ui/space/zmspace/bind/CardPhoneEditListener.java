/*
 * Click handler that opens the single-field editor, filled with the card's current phone text and
 * tagged with type 2.
 */
package com.elnenia.ui.space.zmspace.bind;

import android.content.Intent;
import android.view.View;

final class CardPhoneEditListener implements View.OnClickListener {
    final MyCardEditActivity activity;

    CardPhoneEditListener(MyCardEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent i = new Intent(activity.getSelf(), MyCardEditItemActivity.class);
        i.putExtra("type", 2);
        i.putExtra("content", activity.phoneView.getText().toString());
        // Request code 2 matches the type extra, so the caller's result callback can route the
        // returned text back to the phone view.
        activity.startActivityForResult(i, 2);
    }
}
