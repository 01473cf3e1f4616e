/*
 * Turns a finished swipe on the card's TouchSeekBar into an action. Bottom-to-top opens
 * ZmSpaceDiaryListActivity, top-to-bottom opens ZmSpaceVedioImageActivity, right-to-left opens
 * RetrievalMainActivity, and left-to-right adds a praise. Each screen it opens receives the card's
 * computeId() under "activity_extra".
 */
package com.elnenia.ui.space.cardpresenter;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable.Orientation;

import com.elnenia.base.exception.NetworkToast;
import com.elnenia.ui.common.view.SeekBarOrientationListener;
import com.elnenia.ui.common.view.TouchSeekBar;
import com.elnenia.ui.space.activity.ViewPluginBaseActivity;

final class SwipeNavListener implements SeekBarOrientationListener {
	
    SwipeNavListener(SpaceCardPresenter spaceCardPresenter) {
		presenter = spaceCardPresenter;
	}

	final SpaceCardPresenter presenter;

	@Override
	public final void onOrientationChanged(TouchSeekBar bar, Orientation orientation) {
    	// owner must be a ViewPluginBaseActivity; each navigating branch sets its transition type
    	// before startActivity, and a missing card gives a network toast.
    	if (orientation == Orientation.BOTTOM_TOP) {
    		if (presenter.item != null) {
    			Intent intent = new Intent(presenter.owner, com.elnenia.ui.space.zmspace.activity.ZmSpaceDiaryListActivity.class);
        		intent.putExtra("activity_extra", presenter.item.computeId());
        		((ViewPluginBaseActivity)presenter.owner).setTransitionType(101);
        		presenter.startActivity(intent);
    			
    		} else {
    			NetworkToast.checkNetworkAndToast(presenter.owner);
    		}
    	} else if (orientation == Orientation.TOP_BOTTOM) {
    		if (presenter.item != null) {
        		((ViewPluginBaseActivity)presenter.owner).setTransitionType(102);
           		Intent intent = new Intent(presenter.owner, com.elnenia.ui.space.zmspace.activity.ZmSpaceVedioImageActivity.class);
           		intent.putExtra("activity_extra", presenter.item.computeId());
           		// The style id is read from the card view, not from the card.
           		intent.putExtra("styleId", presenter.view.getStyleId());
        		presenter.startActivity(intent);
        			
        	} else {
        			NetworkToast.checkNetworkAndToast(presenter.owner);
        	}
    	} else if (orientation == Orientation.LEFT_RIGHT) {
    		if (presenter.item != null) {
    			// addPraise repeats the null check, and its reply updates the shown count through
    			// the presenter's onResponse.
    			presenter.addPraise();
    		} else {
    			NetworkToast.checkNetworkAndToast(presenter.owner);
    		}
    		// Only the praise branch resets the thumb here, since it stays on this screen; the
    		// other branches rely on the presenter's onResume to reset it when the user returns.
    		bar.resetThumb();
    	} else if (orientation == Orientation.RIGHT_LEFT) {
    		if (presenter.item != null) {
    			Intent intent = new Intent(presenter.owner, com.elnenia.ui.retrieval.activity.RetrievalMainActivity.class);
        		intent.putExtra("activity_extra", presenter.item.computeId());
        		((ViewPluginBaseActivity)presenter.owner).setTransitionType(103);
        		presenter.startActivity(intent);
    			
    		} else {
    			NetworkToast.checkNetworkAndToast(presenter.owner);
    		}
    	}
    	
	}
}
