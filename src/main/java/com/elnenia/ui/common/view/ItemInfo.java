/*
 * Plain holder for one item together with its position, selected flag, offset and scale.
 */
package com.elnenia.ui.common.view;

final class ItemInfo
{
    Object item;

    int position;

    boolean selected;

    float offset;

    float scale;
}
