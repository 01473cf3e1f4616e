/*
 * Opens PetIntroActivity for the presenter's bound space, passing the space's computeId() as the
 * activity_extra value.
 */
package com.elnenia.ui.space.detail;

import android.content.Intent;
import android.view.View;

import com.elnenia.ui.space.zmspace.activity.PetIntroActivity;

final class PetIntroClickListener implements View.OnClickListener {

    final SpaceDetailPresenter presenter;

    PetIntroClickListener(SpaceDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public final void onClick(View v) {
        if (presenter.space == null) {
            return;
        }
        // Unlike SpaceInfoClickListener, which sends object id and space type as two extras, this
        // sends the single computed id.
        Intent intent = new Intent(presenter.owner, PetIntroActivity.class);
        // Nothing is opened when no space is bound.
        intent.putExtra("activity_extra",
                presenter.space.computeId());
        presenter.startActivity(intent);
    }
}
