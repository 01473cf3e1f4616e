/*
 * Marks every row of MultiSelectListViewActivity as checked in MessageNoticeAdapter's shared map,
 * then calls updateSelection.
 */
package com.elnenia.ui.usercenter.watchdog.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 全选的点击事件
 * 
 */
final class SelectAllClickListener implements OnClickListener
{
	final MultiSelectListViewActivity activity; 
	SelectAllClickListener(MultiSelectListViewActivity activity) {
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
            MessageNoticeAdapter.getCheckedStates().put(i, true);
        }
        // selectedCount is set outright rather than incremented, so rows already checked are not
        // counted twice; 5 rows give 5.
        activity.selectedCount=activity.items.size();
        MultiSelectListViewActivity.updateSelection(activity);
    }
}
