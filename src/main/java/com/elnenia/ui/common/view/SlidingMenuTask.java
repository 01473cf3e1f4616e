package com.elnenia.ui.common.view;

import com.elnenia.ui.sidebar.MenuHorizontalScrollView;

/**
 * Runnable bound to one sliding menu, given at construction.
 */
final class SlidingMenuTask implements Runnable
{
    final MenuHorizontalScrollView view;

    SlidingMenuTask(MenuHorizontalScrollView view)
    {
        this.view = view;
    }

    @Override
    public void run()
    {

    }
}
