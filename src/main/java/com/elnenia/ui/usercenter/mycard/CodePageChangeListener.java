/*
 * Keeps MyCodeActivity's current page index and page indicator in step with the pager's selected
 * page.
 */
package com.elnenia.ui.usercenter.mycard;

final class CodePageChangeListener
    implements android.support.v4.view.ViewPager.OnPageChangeListener
{
    CodePageChangeListener(MyCodeActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Scroll state and offsets are ignored, because only the settled selection matters here.
     */
    @Override
    public final void onPageScrollStateChanged(int state)
    {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    @Override
    public final void onPageSelected(int position)
    {
        activity.currentPosition = position;
        // currentPosition is updated first, so it already holds the new page when
        // selectIndicator runs.
        MyCodeActivity.selectIndicator(activity, position);
    }

    final MyCodeActivity activity;
}
