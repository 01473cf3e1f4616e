/*
 * Builds share content from the loaded business and opens the share dialog anchored on the clicked
 * view, using the share menu resource. If no business is loaded, a network prompt appears instead.
 */
package com.elnenia.ui.space.activity;

import android.view.View;

import com.elnenia.R;
import com.elnenia.base.exception.NetworkToast;
import com.elnenia.data.model.ShareContent;
import com.elnenia.ui.share.ShareContentFactory;
import com.elnenia.ui.share.ShareHelper;

final class BusinessShareClickListener implements View.OnClickListener {

    final BusinessActivity activity;

    BusinessShareClickListener(BusinessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.business != null) {
            ShareContent content = ShareContentFactory.create(activity.business);
            // Null is passed as the last argument of showShareDialog.
            ShareHelper.showShareDialog(activity.getSelf(), v, R.menu.share_menu, content, null);
        } else {
            NetworkToast.checkNetworkAndToast(activity.getApplicationContext());
        }
    }

}
