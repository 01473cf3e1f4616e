/*
 * On a pull-to-refresh event, asks the activity's spaceManager for the images of spaceObject. It
 * passes whether the gesture was a pull-down and gives the activity as the receiver of the result.
 */
package com.elnenia.ui.space.zmspace.activity;

import com.elnenia.ui.common.view.pulltorefresh.RefreshListener;

/**
 * 刷新器监听
 *
 */
final class MediaRefreshListener implements RefreshListener
{
	final ZmSpaceVedioImageActivity activity;
	
	MediaRefreshListener(ZmSpaceVedioImageActivity av)
    {
		super();
    	activity = av;
    }

    @Override
	public final void onRefresh()
    {
    	activity.spaceManager.requestImages(activity.spaceObject, activity.gridContainer.isPullDownRefresh(), activity);
    }
}
