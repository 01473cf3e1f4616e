/*
 * Keeps the adapter's highlighted position in step with the gallery selection and redraws the list
 * on each change. When nothing is selected, the last highlight stays in place.
 */
package com.elnenia.ui.space.panel;

import android.view.View;
import android.widget.AdapterView;

final class RecommendItemSelectListener implements AdapterView.OnItemSelectedListener {
    final RecommendListSection owner;

    RecommendItemSelectListener(RecommendListSection owner) {
        this.owner = owner;
    }

    public final void onItemSelected(AdapterView<?> adapterView, View view,
            int position, long id) {
        owner.adapter.setSelectedPosition(position);
        owner.adapter.notifyDataSetChanged();
    }

    public final void onNothingSelected(AdapterView<?> arg0) {
    }
}
