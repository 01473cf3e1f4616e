/*
 * Opens or closes the idol's follow panel from the add button, swapping the button's icon and
 * playing the matching animations.
 */
package com.elnenia.ui.space.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.elnenia.R;

final class IdolToggleListener implements OnClickListener {
	final IdolActivity activity;

	IdolToggleListener(IdolActivity ctx) {
		this.activity = ctx;
	}

	@Override
	public final void onClick(View v) {
		
		// With no idol loaded the click is ignored, and no toast shows.
		if (activity.idol != null) {
			ViewGroup follow = (ViewGroup) activity.contentView
					.findViewById(R.id.idol_container_follow);
			// Panel visibility decides the direction: GONE opens the panel with the quit icon and
			// a fade, and any other state hides it at once with the plus icon.
			if (follow.getVisibility() == View.GONE) {
				activity.addButton.setImageResource(R.drawable.quit_bar_button);
				follow.setVisibility(View.VISIBLE);
				follow.startAnimation(activity.fadeAnim);
				activity.addButton.startAnimation(activity.outAnim);
			} else {
				activity.addButton.setImageResource(R.drawable.plus_bar_button);
				activity.addButton.startAnimation(activity.inAnim);
				follow.setVisibility(View.GONE);
			}
		}
		

	}
}
