/*
 * Click listener that passes the clicked view to ThreeList.performItemClick with index 2, the last
 * of the three indexes these listeners use.
 */
package com.elnenia.ui.common.view;

import android.view.View;

final class ThreeListThirdClickListener implements View.OnClickListener
{
    final ThreeList list;

    ThreeListThirdClickListener(ThreeList list)
    {
        this.list = list;
    }

    @Override
    public void onClick(View v)
    {
        ThreeList.performItemClick(list, v, 2);
    }
}
