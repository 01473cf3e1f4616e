/*
 * Opens the record behind a tapped row of MessageListController's list through ActivityNavigator.
 * Entries with target type 0 open by their content via openSpaceByCode. Any other target type
 * opens by target id via openSpaceById, which needs the controller's context to be a BaseActivity.
 */
package com.elnenia.ui.usercenter.watchdog.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.elnenia.data.model.UserRecordEntry;
import com.elnenia.ui.activity.ActivityNavigator;
import com.elnenia.ui.activity.BaseActivity;

/**
 * @description 记录列表项单击事件
 */
final class ItemClickHandler implements OnItemClickListener
{
	final MessageListController controller;
	
	ItemClickHandler(MessageListController controller) {
		this.controller=controller;
	}

    /**
     * {@inheritDoc}
     */
	@Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id)
    {
        if (null != controller.dataSource && !controller.dataSource.isEmpty()) {
            // position is checked against dataSource's items rather than the list view's, so an
            // out-of-range tap does nothing.
            if (position >= 0 && position < controller.dataSource.getItems().size()) {
                UserRecordEntry entry =
                        controller.dataSource.getItems().get(position);
                if (entry.getTargetType()==0) {
                	ActivityNavigator.openSpaceByCode(controller.context, entry.getTargetType(), entry.getContent());
				}else{
					ActivityNavigator.openSpaceById((BaseActivity)controller.context, entry.getTargetId(), entry.getTargetType(), null, false);
				}
            }
        }
    }
}
