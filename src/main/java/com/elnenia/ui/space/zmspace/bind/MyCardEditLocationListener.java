/*
 * Opens the MapMarkLocation screen from the card edit page, handing it the Address stored as the
 * address view's tag.
 */
package com.elnenia.ui.space.zmspace.bind;

import android.content.Intent;
import android.location.Address;
import android.view.View;

import com.elnenia.ui.map.activity.MapMarkLocation;

final class MyCardEditLocationListener implements View.OnClickListener {
    final MyCardEditActivity activity;

    MyCardEditLocationListener(MyCardEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.activity.getSelf(), MapMarkLocation.class);
        // The tag may be null before any location is picked; the same tag supplies coordinates in
        // MyCardEditSaveListener.
        intent.putExtra("activity_extra", (Address) this.activity.addressView.getTag());
        this.activity.startActivityForResult(intent, 105);
    }
}
