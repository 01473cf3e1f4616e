/*
 * Inverts the checked flag of every row of MultiSelectListViewActivity in MessageNoticeAdapter's
 * shared map, then calls updateSelection.
 */
package com.elnenia.ui.usercenter.watchdog.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 反选
 * 
 */
final class ToggleAllClickListener implements OnClickListener
{
    final MultiSelectListViewActivity activity;
    ToggleAllClickListener(MultiSelectListViewActivity activity){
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
            // Each flip moves selectedCount by one, so with 5 rows and 2 checked the count ends at
            // 3, the number of rows that were unchecked.
            if (MessageNoticeAdapter.getCheckedStates().get(i))
            {
                MessageNoticeAdapter.getCheckedStates().put(i, false);
                activity.selectedCount--;
            }
            else
            {
                MessageNoticeAdapter.getCheckedStates().put(i, true);
                activity.selectedCount++;
            }
        }
        MultiSelectListViewActivity.updateSelection(activity);
    }
}
