package com.elnenia.ui.common.view;

public interface TitledPagerSource
{
    /**
     * The number of items in the list
     * @return the number of items in the list
     */
    int getCount();

    /**
     * get the title of the specified item
     * @param position the position of the requested item
     * @return the title of the requested item
     */
    String getTitle(int position);

    /**
     * TitleListAdapter returns the position it stored at construction.
     */
    int getPosition();
}
