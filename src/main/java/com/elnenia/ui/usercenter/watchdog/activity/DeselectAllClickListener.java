/*
 * Clears every checked row of MultiSelectListViewActivity in MessageNoticeAdapter's shared static
 * checked-state map, then calls updateSelection.
 */
package com.elnenia.ui.usercenter.watchdog.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 全不选点击事件
 * 
 */
final class DeselectAllClickListener implements OnClickListener
{
	final MultiSelectListViewActivity activity;
	DeselectAllClickListener(MultiSelectListViewActivity activity) {
		super();
		this.activity=activity;
	}
    /**
     * {@inheritDoc}
     */
	@Override
    public final void onClick(View v)
    {
        for (int i = 0; i < activity.items.size(); i++)
        {
            if (MessageNoticeAdapter.getCheckedStates().get(i))
            {
                MessageNoticeAdapter.getCheckedStates().put(i, false);
                // Only rows that were checked decrease selectedCount, so with 5 rows and 2 checked
                // it drops by exactly 2.
                activity.selectedCount--;
            }
        }
        MultiSelectListViewActivity.updateSelection(activity);
    }
}
