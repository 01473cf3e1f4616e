/*
 * Finishes the section's activity when the topbar close button is clicked, leaving the space
 * screen.
 */
package com.elnenia.ui.space.panel;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final SpaceCardSection owner;

    CloseClickListener(SpaceCardSection owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        owner.activity.finish();
    }
}
