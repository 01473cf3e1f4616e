package com.elnenia.ui.space.zmspace.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * When the split-screen entry animation ends, the two picture panels are hidden and the first tab
 * loads.
 */
final class Plaza2AnimationListener implements Animation.AnimationListener
{
	final ZmSpacePlaza2Activity activity;

	Plaza2AnimationListener(ZmSpacePlaza2Activity av)
	{
		activity = av;
	}

	@Override
	public final void onAnimationStart(Animation animation)
	{
	}

	@Override
	public final void onAnimationRepeat(Animation animation)
	{
	}

	@Override
	public final void onAnimationEnd(Animation animation)
	{
		activity.topPanel.setVisibility(View.GONE);
		activity.bottomPanel.setVisibility(View.GONE);
		activity.loadNewFeed(true);
	}
}
