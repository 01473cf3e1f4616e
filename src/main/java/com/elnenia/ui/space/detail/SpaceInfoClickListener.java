/*
 * Opens SpaceInfoActivity for the bound space, passing its object id and space type as two extras.
 */
package com.elnenia.ui.space.detail;

import android.content.Intent;
import android.view.View;

import com.elnenia.ui.space.activity.SpaceInfoActivity;

final class SpaceInfoClickListener implements View.OnClickListener {

    final SpaceDetailPresenter presenter;

    SpaceInfoClickListener(SpaceDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public final void onClick(View v) {
        if (presenter.space != null) {
            Intent intent = new Intent(presenter.owner,
                    SpaceInfoActivity.class);
            // This id and type pair is the same one SpaceDetailPresenter.onResume uses to look the
            // space up again; no screen opens when no space is bound.
            intent.putExtra("activity_extra",
                    presenter.space.getZmObjectId());
            intent.putExtra("activity_extra2",
                    presenter.space.getSpaceType());
            presenter.startActivity(intent);
        }

    }
}
