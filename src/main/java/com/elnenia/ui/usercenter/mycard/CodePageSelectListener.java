package com.elnenia.ui.usercenter.mycard;

/**
 * Behaves like CodePageChangeListener: it records the page and calls selectIndicator, and it
 * ignores scroll events.
 */
final class CodePageSelectListener
    implements android.support.v4.view.ViewPager.OnPageChangeListener
{
    CodePageSelectListener(MyCodeActivity activity)
    {
        this.activity = activity;
    }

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
        MyCodeActivity.selectIndicator(activity, position);
    }

    final MyCodeActivity activity;
}
