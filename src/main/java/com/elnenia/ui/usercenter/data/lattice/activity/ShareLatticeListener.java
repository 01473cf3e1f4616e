/*
 * Builds share content from the info activity's lattice field and the Product currently shown. It
 * then opens the share dialog, anchored to the clicked view, with the share_menu entries.
 */
package com.elnenia.ui.usercenter.data.lattice.activity;

import android.view.View;

import com.elnenia.R;
import com.elnenia.base.exception.NetworkToast;
import com.elnenia.data.model.Product;
import com.elnenia.data.model.ShareContent;
import com.elnenia.ui.share.ShareContentFactory;
import com.elnenia.ui.share.ShareHelper;

 final class ShareLatticeListener implements View.OnClickListener {
     ShareLatticeListener(LatticeInfoActivity activity) {
         this.activity = activity;
     }

	@Override
	public final void onClick(View view) {
        final Product lastReturn = LatticeInfoActivity.getCurrentLattice(activity);

        // If either value is missing, the click ends with only the network toast and no dialog is
        // opened.
        if (lastReturn == null || activity.lattice == null) {
            NetworkToast
                    .checkNetworkAndToast(activity.getApplicationContext());
            return;
        }

        // Past the check, both values are non-null for ShareContentFactory.create.
        final Product lattice = lastReturn;
        // Argument order matters here: the activity's lattice goes first and the current Product
        // second.
        final ShareContent shareContent = ShareContentFactory.create(activity.lattice,
        		lattice);

        ShareHelper.showShareDialog(activity.getSelf(),
                view, R.menu.share_menu, shareContent, null);
	}

    final LatticeInfoActivity activity;
}
