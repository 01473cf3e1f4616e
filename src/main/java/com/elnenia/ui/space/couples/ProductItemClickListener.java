/*
 * Opens the space of the tapped photosAdapter item through the activity's openSpace. The item is
 * cast to ZmObject and passed on as is, even if it is null.
 */
package com.elnenia.ui.space.couples;

import android.view.View;
import android.widget.AdapterView;

import com.elnenia.data.model.ZmObject;

final class ProductItemClickListener implements AdapterView.OnItemClickListener {
    final CouplesActivity activity;

    ProductItemClickListener(CouplesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ZmObject product = (ZmObject) this.activity.photosAdapter.getItem(position);
        this.activity.openSpace(product);
    }
}
