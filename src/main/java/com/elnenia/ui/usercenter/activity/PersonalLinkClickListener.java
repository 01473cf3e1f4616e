package com.elnenia.ui.usercenter.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens one of the user's pages (friends, album, lattice shop, profile) with the user id in
 * "activity_extra".
 */
final class PersonalLinkClickListener implements View.OnClickListener {
    final PersonalDataActivity activity;
    private final Class<?> target;

    PersonalLinkClickListener(PersonalDataActivity activity, Class<?> target) {
        this.activity = activity;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, target);
        intent.putExtra("activity_extra", activity.userId);
        activity.startActivity(intent);
    }
}
