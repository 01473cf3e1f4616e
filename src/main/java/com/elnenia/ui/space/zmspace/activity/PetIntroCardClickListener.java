/*
 * Opens MyCardActivity for this pet, passing isIntroEnter as true and the activity's petId as
 * object_id. The intro screen is not finished.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.content.Intent;
import android.view.View;

import com.elnenia.ui.usercenter.mycard.MyCardActivity;

final class PetIntroCardClickListener implements View.OnClickListener {
	final PetIntroActivity activity;

	PetIntroCardClickListener(final PetIntroActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		final Intent intent = new Intent(activity, MyCardActivity.class);
		intent.putExtra("isIntroEnter", true);
		intent.putExtra("object_id", activity.petId);
		activity.startActivity(intent);
	}
}
