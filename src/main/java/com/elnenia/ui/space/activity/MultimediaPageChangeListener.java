/*
 * Reacts to swipes in the multimedia preview pager only through scroll-state changes; the scrolled
 * and selected callbacks do nothing.
 */
package com.elnenia.ui.space.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.elnenia.base.log.Logger;

final class MultimediaPageChangeListener
    implements ViewPager.OnPageChangeListener
{

    MultimediaPageChangeListener(MultimediaPreviewActivity multimediapreviewactivity)
    {
        activity = multimediapreviewactivity;
    }

    @Override
    public final void onPageScrollStateChanged(int i)
    {
        // State 2 is ViewPager.SCROLL_STATE_SETTLING. At that point the controls are refreshed and
        // the fragment of the current item gets onHiddenChanged(true). If that page has not been
        // built yet, only a debug line is logged.
        if(i == 2)
        {
            activity.updateControls();
            Fragment fragment = MultimediaPreviewActivity.findPageFragment(activity, activity.viewPager.getCurrentItem());
            if(fragment != null)
                fragment.onHiddenChanged(true);
            else
                Logger.forTag(MultimediaPreviewActivity.TAG).debug("currentFragment is null");
        }
    }

    @Override
    public final void onPageScrolled(int i, float f, int j)
    {
    }

    @Override
    public final void onPageSelected(int i)
    {
    }

    final MultimediaPreviewActivity activity;
}
