/*
 * Adds the loaded idol to favorites: its fields are packed into a Feedback with status 7 and
 * handed to the diary manager, or a network-check toast shows when there is no idol.
 */
package com.elnenia.ui.space.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.elnenia.base.exception.NetworkToast;
import com.elnenia.data.model.Feedback;

final class IdolSendClickListener implements OnClickListener {
	final IdolActivity activity;

	IdolSendClickListener(IdolActivity ctx) {
		this.activity = ctx;
	}

	@Override
	public final void onClick(View v) {
		if (activity.idol != null) {
			Feedback feedback = new Feedback();
			feedback.setStatus(7);
			feedback.setExtra(activity.idol.getImageUrl());
			feedback.setType(activity.idol.getSpaceType());
			// The target ID goes into the timestamp field and the home page into the content
			// field, so whatever reads this Feedback finds them there.
			feedback.setTimestamp(activity.idol.getTargetId());
			feedback.setTitle(activity.idol.getName());
			feedback.setContent(activity.idol.getHomePage());
			activity.diaryManager.addFavorite(feedback, activity);
		} else {
			NetworkToast.checkNetworkAndToast(activity.getApplicationContext());
		}

	}
}
