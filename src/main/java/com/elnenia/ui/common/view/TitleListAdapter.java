/*
 * Supplies titles from a list of SpaceKind. getTitle returns a kind's name, getCount returns the
 * list size, and getPosition returns a fixed start position, which the public constructor sets to
 * 0.
 */
package com.elnenia.ui.common.view;

import com.elnenia.data.model.SpaceKind;
import java.util.List;

public final class TitleListAdapter extends BaseIndexList<SpaceKind>
{
    private List<SpaceKind> items;

    private int position;

    private TitleListAdapter(List<SpaceKind> items, int position)
    {
        super(items, position);

        this.items = items;
        this.position = position;
    }

    /**
     * Position 0 lets the wheel measure the titles for its width.
     */
    public TitleListAdapter(List<SpaceKind> items)
    {
        this(items, 0);
    }

    @Override
    public final String getTitle(int position)
    {
        String text;
        // A null list, or a negative or out-of-range position, yields a null title instead of
        // throwing an exception. For example, with 3 items, position 3 returns null.
        if (items != null && position >= 0 && position < items.size())
        {
            text = items.get(position).getName();
        }
        else
        {
            text = null;
        }
        return text;
    }

    @Override
    public final int getCount()
    {
        // A null list reports -1 rather than 0, so callers must not treat the count as a size
        // without checking it.
        return (this.items != null) ? this.items.size() : -1;
    }

    @Override
    public final int getPosition()
    {
        return this.position;
    }
}
