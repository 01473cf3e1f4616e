package com.elnenia.ui.common.view;

/**
 * Runnable bound to one SlidingMenuView, given at construction.
 */
final class SlidingMenuTask implements Runnable
{
    final SlidingMenuView view;

    SlidingMenuTask(SlidingMenuView view)
    {
        this.view = view;
    }

    @Override
    public void run()
    {

    }
}
