/*
 * Toggles the checkbox of a tapped row in MultiSelectListViewActivity and stores the new state at
 * that position in MessageNoticeAdapter's shared map. It then adjusts selectedCount and the row
 * background and rewrites countLabel.
 */
package com.elnenia.ui.usercenter.watchdog.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.elnenia.R;

/**
 * 列表项目点击事件
 * 
 */
final class ItemClickListener implements OnItemClickListener
{
    final MultiSelectListViewActivity activity;
    ItemClickListener(MultiSelectListViewActivity activity) {
		super();
		this.activity=activity;
	}
    /**
     * {@inheritDoc}
     */
	@Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The row's ViewHolder comes from the view tag set in MessageNoticeAdapter.createHolder.
        ViewHolder viewHolder = (ViewHolder) view.getTag();
                
        viewHolder.checkBox.toggle();
        MessageNoticeAdapter.getCheckedStates().put(position, viewHolder.checkBox.isChecked());
        if (viewHolder.checkBox.isChecked())
        {
            activity.selectedCount++;
            viewHolder.layout.setBackgroundResource(R.drawable.selected_layout);
        }
        else
        {
            activity.selectedCount--;
            viewHolder.layout.setBackgroundColor(0);
        }
        
        // The label reads 已选中 followed by the count and 项, for example 已选中3项 after three rows are
        // checked.
        activity.countLabel.setText("已选中"+activity.selectedCount+"项");;
    }
}
