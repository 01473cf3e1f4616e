/*
 * Click listener that passes the clicked view to ThreeList.performItemClick with index 0, the
 * first of the three indexes these listeners use.
 */
package com.elnenia.ui.common.view;

import android.view.View;

final class ThreeListFirstClickListener implements View.OnClickListener
{
    final ThreeList list;

    ThreeListFirstClickListener(ThreeList list)
    {
        this.list = list;
    }

    @Override
    public void onClick(View v)
    {
        ThreeList.performItemClick(list, v, 0);
    }
}
