/*
 * Sorts SlotInfo objects by ascending position, computed as the difference of their two positions.
 */
package com.elnenia.ui.common.view;

import java.util.Comparator;

final class SlotComparator implements Comparator
{
    @Override
    public int compare(Object o1, Object o2)
    {
        return ((SlotInfo)o1).position - ((SlotInfo)o2).position;
    }
}
