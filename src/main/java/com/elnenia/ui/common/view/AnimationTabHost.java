/*
 * Slides the outgoing and incoming tab views horizontally whenever the selected tab changes,
 * picking the direction from the old and new tab index. The constructor loads four slide
 * animations once, and addTab keeps a running tab count so setCurrentTab can treat moving between
 * the last and first tab as a wrap-around. Animation starts disabled, and while it is off
 * setCurrentTab just delegates to TabHost.
 */
package com.elnenia.ui.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TabHost;

import com.elnenia.R;

public class AnimationTabHost extends TabHost {

	/**
	 * Counts only tabs added through this addTab override; setCurrentTab compares against tabCount
	 * - 1 to detect the last tab.
	 */
	private int tabCount;

	private Animation forwardInAnimation;

	private Animation forwardOutAnimation;

	private Animation backInAnimation;

	private Animation backOutAnimation;

	private boolean animationEnabled;

	public AnimationTabHost(Context context, AttributeSet attrs) {
		super(context, attrs);
		backInAnimation = AnimationUtils.loadAnimation(context,
				R.anim.in_from_left);
		forwardOutAnimation = AnimationUtils.loadAnimation(context,
				R.anim.out_to_left);
		forwardInAnimation = AnimationUtils.loadAnimation(context,
				R.anim.in_from_right);
		backOutAnimation = AnimationUtils.loadAnimation(context,
				R.anim.out_to_right);

		animationEnabled = false;
	}

	@Override
	public void addTab(TabSpec tabSpec) {
		tabCount++;
		super.addTab(tabSpec);
	}

	@Override
	public void setCurrentTab(int index) {
		// Read before the super call, because afterwards getCurrentTab returns the new index and
		// the direction could no longer be worked out.
		int currentTab = getCurrentTab();

		// Animation out
		if (getCurrentView() != null) {
			if (animationEnabled) {
				// Wrap cases are tested before the plain index comparison: with 4 tabs, going from
				// 3 to 0 slides forward even though the index drops.
				if (currentTab == tabCount - 1 && index == 0) {

					// Right to left
					getCurrentView().startAnimation(forwardOutAnimation);

				} else if (currentTab == 0 && index == tabCount - 1) {

					// Left to right
					getCurrentView().startAnimation(backOutAnimation);

				} else if (index > currentTab) {
					// Right to left
					getCurrentView().startAnimation(forwardOutAnimation);
				} else if (index < currentTab) {
					// Left to right
					getCurrentView().startAnimation(backOutAnimation);
				}
			}
		}

		// After this call getCurrentView returns the incoming tab's view, so the second block
		// animates the new content; an equal index matches no branch and nothing slides.
		super.setCurrentTab(index);

		// Animation in
		if (animationEnabled) {
			// Same branch order as the outgoing block, so the in and out animations always move in
			// one direction.
			if (currentTab == tabCount - 1 && index == 0) {

				// Right to left
				getCurrentView().startAnimation(forwardInAnimation);

			} else if (currentTab == 0 && index == tabCount - 1) {

				// Left to right
				getCurrentView().startAnimation(backInAnimation);

			} else if (index > currentTab) {
				// Right to left
				getCurrentView().startAnimation(forwardInAnimation);
			} else if (index < currentTab) {
				// Left to right
				getCurrentView().startAnimation(backInAnimation);
			}
		}
	}

}
