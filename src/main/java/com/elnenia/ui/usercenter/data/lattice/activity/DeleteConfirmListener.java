/*
 * Runs when the user confirms the delete item on the info screen's action sheet. It deletes the
 * Product currently shown, or only toasts about the network when there is none.
 */
package com.elnenia.ui.usercenter.data.lattice.activity;

import com.elnenia.R;
import com.elnenia.data.model.Product;
import com.elnenia.base.exception.NetworkToast;
import com.elnenia.ui.common.view.ConfirmListener;

final class DeleteConfirmListener implements ConfirmListener {
	DeleteConfirmListener(InfoMoreMenuListener listener) {
	        this.listener = listener;
	    }
	@SuppressWarnings("synthetic-access")
	@Override
	public final void onConfirm() {
        final Product lastReturn = LatticeInfoActivity.getCurrentLattice(listener.activity);

        if (lastReturn != null) {
        	listener.activity.showProgressById(
                    null, R.string.lattice_deleying);
        	// DeleteCallback dismisses the progress shown above. It also receives the Product so
        	// it can remove that Product from the local list.
        	listener.activity.latticeManager.deleteProduct(
                    lastReturn.computeId(), new DeleteCallback(listener.activity, lastReturn));
        } else {
            NetworkToast.checkNetworkAndToast(listener.activity.getApplicationContext());
        }
    }
	
	final InfoMoreMenuListener listener;
}
