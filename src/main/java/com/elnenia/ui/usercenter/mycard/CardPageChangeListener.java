package com.elnenia.ui.usercenter.mycard;

final class CardPageChangeListener
    implements android.support.v4.view.ViewPager.OnPageChangeListener
{
    CardPageChangeListener(MyCardActivity activity)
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
        activity.pageIndex = position;
        // position indexes the static MyCardActivity.cards, so that list must hold at least as
        // many entries as the pager has pages.
        activity.titleView.setText(MyCardActivity.cards.get(position).getTitle());
    }

    final MyCardActivity activity;
}
