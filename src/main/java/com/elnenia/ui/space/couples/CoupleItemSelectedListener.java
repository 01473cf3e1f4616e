/*
 * Keeps the tab adapter's selected position in step with the gallery's selection. When nothing is
 * selected, the last position is left in place.
 */
package com.elnenia.ui.space.couples;

import android.view.View;
import android.widget.AdapterView;

final class CoupleItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final CouplesListPresenter presenter;

    CoupleItemSelectedListener(CouplesListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        this.presenter.adapter.setSelectedPosition(position);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
