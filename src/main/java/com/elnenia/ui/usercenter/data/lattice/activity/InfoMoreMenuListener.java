/*
 * Shows an action sheet anchored to the clicked view, with one delete item. Confirming it runs
 * DeleteConfirmListener, which reaches the info activity through this listener's activity field.
 */
package com.elnenia.ui.usercenter.data.lattice.activity;

import android.view.View;

import com.elnenia.R;
import com.elnenia.ui.common.view.ActionSheetDialog;

final class InfoMoreMenuListener implements View.OnClickListener {
	InfoMoreMenuListener(LatticeInfoActivity activity) {
	        this.activity = activity;
	    }
	@SuppressWarnings("synthetic-access")
	@Override
	public final void onClick(final View v) {
        final ActionSheetDialog dialog = new ActionSheetDialog(activity, v);
        dialog.setTitle(R.string.lattice_list_info_menu);
        dialog.addItem(R.string.lattice_delete);
        dialog.show();
        dialog.setListener(new DeleteConfirmListener(this));
	}
	final LatticeInfoActivity activity;
}
