/*
 * Opens the space of the tapped gallery item, passing the nightMode value read from the launching
 * intent's "bundle" extra. A null item shows the data_error toast instead.
 */
package com.elnenia.ui.space.couples;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.elnenia.R;
import com.elnenia.data.model.ZmObject;
import com.elnenia.ui.activity.ActivityNavigator;
import com.elnenia.ui.common.view.ToastUtil;

final class CoupleItemClickListener implements AdapterView.OnItemClickListener {
    final CouplesListPresenter presenter;

    CoupleItemClickListener(CouplesListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ZmObject item = (ZmObject) this.presenter.adapter.getItem(position);
        if (item != null) {
            Bundle extra = this.presenter.owner.getIntent().getBundleExtra("bundle");
            // nightMode is false when the intent has no "bundle" extra. Otherwise it takes that
            // bundle's "flag", which is false when the key is missing.
            boolean nightMode = false;
            if (extra != null) {
                nightMode = extra.getBoolean("flag");
            }
            // The new bundle always carries flag true for the opened space, separately from the
            // nightMode argument.
            Bundle bundle = new Bundle();
            bundle.putBoolean("flag", true);
            ActivityNavigator.launchSpace(this.presenter.owner, item, bundle, nightMode);
            return;
        }
        ToastUtil.show(this.presenter.owner, R.string.data_error);
    }
}
