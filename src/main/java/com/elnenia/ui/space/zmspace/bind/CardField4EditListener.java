package com.elnenia.ui.space.zmspace.bind;

import android.content.Intent;
import android.view.View;

final class CardField4EditListener implements View.OnClickListener {
    final MyCardEditActivity activity;

    CardField4EditListener(MyCardEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The request code and the "type" extra are both 4, pairing this launch with the company
        // field's text.
        Intent i = new Intent(activity.getSelf(), MyCardEditItemActivity.class);
        i.putExtra("type", 4);
        i.putExtra("content", activity.companyView.getText().toString());
        activity.startActivityForResult(i, 4);
    }
}
