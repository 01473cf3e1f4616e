/*
 * Orders ItemInfo objects by ascending position by subtracting their positions, so a smaller
 * position sorts first.
 */
package com.elnenia.ui.common.view;

import java.util.Comparator;

final class ItemComparator implements Comparator
{
    @Override
    public int compare(Object o1, Object o2)
    {
        return ((ItemInfo)o1).position - ((ItemInfo)o2).position;
    }
}
