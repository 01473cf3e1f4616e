/*
 * Closes the ZmSpaceVedioImageActivity it was built with on any click, with no result set and
 * nothing saved first.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.view.View;

/**
 * 关闭页面监听
 *
 */
final class FinishClickListener implements View.OnClickListener
{
	final ZmSpaceVedioImageActivity activity;

    FinishClickListener(ZmSpaceVedioImageActivity av)
    {
    	super();
    	activity = av;
    }

    @Override
    public final void onClick(View view)
    {
    	activity.finish();
    }
}
