/*
 * Click handler that opens the single-field editor, filled with the card's current position text
 * and tagged with type 5.
 */
package com.elnenia.ui.space.zmspace.bind;

import android.content.Intent;
import android.view.View;

final class CardPositionEditListener implements View.OnClickListener {
    final MyCardEditActivity activity;

    CardPositionEditListener(MyCardEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent i = new Intent(activity.getSelf(), MyCardEditItemActivity.class);
        i.putExtra("type", 5);
        i.putExtra("content", activity.positionView.getText().toString());
        // Request code 5 matches the type extra and is the highest of the five codes used by the
        // card field listeners.
        activity.startActivityForResult(i, 5);
    }
}
