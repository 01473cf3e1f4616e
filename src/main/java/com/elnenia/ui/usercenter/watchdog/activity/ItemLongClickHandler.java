/*
 * Shows a delete confirmation action sheet over MessageListController's rootView when a row is
 * long-pressed, with its title and message taken from string resources. The pressed position goes
 * to ItemRetryCallback along with the controller, so the row index is available when the dialog's
 * listener fires.
 */
package com.elnenia.ui.usercenter.watchdog.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemLongClickListener;

import com.elnenia.R;
import com.elnenia.ui.common.view.ActionSheetDialog;

/**
 * @description 记录列表项长单击事件
 */
final class ItemLongClickHandler implements OnItemLongClickListener
{
	final MessageListController controller;

    ItemLongClickHandler(MessageListController controller) {
		this.controller=controller;
	}
    /**
     * {@inheritDoc}
     */
	@Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
    {
        ActionSheetDialog dialog = new ActionSheetDialog(controller.context, controller.rootView);
        dialog.setPositiveButton(R.string.delete_coupon);
        dialog.setNegativeButton(R.string.cancel_book);
        dialog.setTitle(R.string.CancelFavDialogTitle);
        dialog.setMessage(R.string.CouponDeleteContent);
        // Unlike in DeleteClickListener, the listener here is attached before the dialog is shown.
        dialog.setListener(new ItemRetryCallback(controller, position));
        dialog.show();
        // Returning true consumes the event, so the list does not also deliver the normal
        // item click.
        return true;
    }
}
