/*
 * Maps each swipe direction from the header's TouchSeekBar to an action on the bound space. Up
 * opens the diary list, down opens the video and image screen, right-to-left opens the retrieval
 * screen, and left-to-right sends a praise through the repository. When no space is bound, each of
 * these branches shows the network toast instead, and any other orientation is ignored.
 */
package com.elnenia.ui.space.detail;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;

import com.elnenia.base.exception.NetworkToast;
import com.elnenia.ui.common.view.SeekBarOrientationListener;
import com.elnenia.ui.common.view.TouchSeekBar;
import com.elnenia.ui.retrieval.activity.RetrievalMainActivity;
import com.elnenia.ui.space.activity.ViewPluginBaseActivity;
import com.elnenia.ui.space.zmspace.activity.ZmSpaceDiaryListActivity;
import com.elnenia.ui.space.zmspace.activity.ZmSpaceVedioImageActivity;

final class SwipeGestureListener implements SeekBarOrientationListener {

	final SpaceDetailPresenter presenter;

	SwipeGestureListener(SpaceDetailPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onOrientationChanged(TouchSeekBar bar,
			GradientDrawable.Orientation orientation) {
		if (orientation == GradientDrawable.Orientation.BOTTOM_TOP) {// 上
			if (this.presenter.space != null) {
				Intent intent = new Intent(
						this.presenter.owner,
						ZmSpaceDiaryListActivity.class);
				intent.putExtra("activity_extra",
						this.presenter.space.computeId());
				((ViewPluginBaseActivity) this.presenter.owner)
						.setTransitionType(101);
				// The owner is cast to ViewPluginBaseActivity, so this listener needs that
				// activity type. The transition type is set before each startActivity.
				this.presenter.startActivity(intent);
			} else {
				NetworkToast
						.checkNetworkAndToast(this.presenter.owner);
			}
		} else if (orientation == GradientDrawable.Orientation.TOP_BOTTOM) {// 下
			if (this.presenter.space != null) {
				((ViewPluginBaseActivity) this.presenter.owner)
						.setTransitionType(102);
				Intent intent = new Intent(
						this.presenter.owner,
						ZmSpaceVedioImageActivity.class);
				intent.putExtra("activity_extra",
						this.presenter.space.computeId());
				// Also passes the header's style id to the opened screen.
				intent.putExtra("styleId",
						this.presenter.header.getStyleId());
				this.presenter.startActivity(intent);
			} else {
				NetworkToast
						.checkNetworkAndToast(this.presenter.owner);
			}
		} else if (orientation == GradientDrawable.Orientation.LEFT_RIGHT) {
			if (this.presenter.space != null) {
				if (this.presenter.space != null) {
					// The praise response comes back to the presenter's onResponse, which updates
					// the count and shows a toast on success.
					this.presenter.spaceRepo
							.praise(this.presenter.space,
									this.presenter);
				} else {
					NetworkToast
							.checkNetworkAndToast(this.presenter.owner);
				}
			} else {
				NetworkToast
						.checkNetworkAndToast(this.presenter.owner);
			}
			// This swipe stays on the screen, so the thumb is reset here; the other branches rely
			// on the presenter's onResume to reset it.
			bar.resetThumb();
		} else if (orientation == GradientDrawable.Orientation.RIGHT_LEFT) {
			if (this.presenter.space != null) {
				Intent intent = new Intent(
						this.presenter.owner,
						RetrievalMainActivity.class);
				intent.putExtra("activity_extra",
						this.presenter.space.computeId());
				((ViewPluginBaseActivity) this.presenter.owner)
						.setTransitionType(103);
				this.presenter.startActivity(intent);
			} else {
				NetworkToast
						.checkNetworkAndToast(this.presenter.owner);
			}
		}
	}
}
