/*
 * Reacts to swipe directions on the space card's TouchSeekBar, using the ProfilePresenter it was
 * built with. Three directions open another screen with the space's computed id under
 * 'activity_extra'. One direction asks spaceManager to praise the space, and the answer is handled
 * in ProfilePresenter.onResponse. While no space is bound, every direction falls back to the
 * network-check toast.
 */
package com.elnenia.ui.space.card;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable.Orientation;

import com.elnenia.base.exception.NetworkToast;
import com.elnenia.ui.common.view.SeekBarOrientationListener;
import com.elnenia.ui.common.view.TouchSeekBar;
import com.elnenia.ui.retrieval.activity.RetrievalMainActivity;
import com.elnenia.ui.space.activity.ViewPluginBaseActivity;
import com.elnenia.ui.space.zmspace.activity.ZmSpaceDiaryListActivity;
import com.elnenia.ui.space.zmspace.activity.ZmSpaceVedioImageActivity;

final class SeekBarListener implements SeekBarOrientationListener {

	final ProfilePresenter presenter;

	SeekBarListener(ProfilePresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onOrientationChanged(TouchSeekBar bar, Orientation orientation) {
		// Up opens the diary list, down the video and image screen, right sends a praise, and left
		// opens retrieval. Each screen-opening direction first sets its transition type. The owner
		// must be a ViewPluginBaseActivity, or the cast throws.
		if (orientation == Orientation.BOTTOM_TOP) {
			if (this.presenter.space != null) {
				// Each opening branch sets the owner's transition type before calling
				// presenter.startActivity.
				Intent intent = new Intent(this.presenter.owner,
						ZmSpaceDiaryListActivity.class);
				intent.putExtra("activity_extra", this.presenter.space
						.computeId());
				((ViewPluginBaseActivity) this.presenter.owner)
						.setTransitionType(101);
				presenter.startActivity(intent);
			} else {
				NetworkToast.checkNetworkAndToast(this.presenter.owner);
			}
		} else if (orientation == Orientation.TOP_BOTTOM) {
			if (this.presenter.space != null) {
				((ViewPluginBaseActivity) this.presenter.owner)
						.setTransitionType(102);
				Intent intent = new Intent(this.presenter.owner,
						ZmSpaceVedioImageActivity.class);
				intent.putExtra("activity_extra", this.presenter.space
						.computeId());
				// The video and image screen also receives the card view's style id under
				// 'styleId'.
				intent.putExtra("styleId", this.presenter.view.getStyleId());
				presenter.startActivity(intent);
			} else {
				NetworkToast.checkNetworkAndToast(this.presenter.owner);
			}
		} else if (orientation == Orientation.LEFT_RIGHT) {
			// The praise branch keeps the user on this screen, so it resets the thumb here; the
			// other directions leave that to ProfilePresenter.onResume.
			if (this.presenter.space != null) {
				if (this.presenter.space != null) {
					this.presenter.spaceManager.praise(
							this.presenter.space, this.presenter);
				} else {
					NetworkToast.checkNetworkAndToast(this.presenter.owner);
				}
			} else {
				NetworkToast.checkNetworkAndToast(this.presenter.owner);
			}
			bar.resetThumb();
		} else if (orientation == Orientation.RIGHT_LEFT) {
			if (this.presenter.space != null) {
				Intent intent = new Intent(this.presenter.owner,
						RetrievalMainActivity.class);
				intent.putExtra("activity_extra", this.presenter.space
						.computeId());
				((ViewPluginBaseActivity) this.presenter.owner)
						.setTransitionType(103);
				presenter.startActivity(intent);
			} else {
				NetworkToast.checkNetworkAndToast(this.presenter.owner);
			}
		}
	}

}
