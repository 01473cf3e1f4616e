/*
 * Opens LatticeInfoActivity when a row of the lattice list is tapped, so the info screen can page
 * starting from the tapped item.
 */
package com.elnenia.ui.usercenter.data.lattice.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

 final class LatticeItemClickListener implements AdapterView.OnItemClickListener {
     LatticeItemClickListener(LatticeListActivity activity) {
         this.activity = activity;
     }

     @SuppressWarnings("synthetic-access")
     @Override
     public final void onItemClick(AdapterView<?> parent, View view, int postion, long id) {
        final Intent intent = new Intent(activity, LatticeInfoActivity.class);
        // Passes the list id and the tapped position, not the Product itself.
        intent.putExtra("activity_extra", activity.latticeId);
        // The key "activity_extra2" carries the index of the tapped row, counted from 0.
        intent.putExtra("activity_extra2", postion);
        activity.startActivity(intent);
    }

    final LatticeListActivity activity;
}
