/*
 * Sends a praise request for the loaded business when a praise item is clicked, or shows a network
 * prompt if no business is loaded.
 */
package com.elnenia.ui.space.activity;

import com.elnenia.base.exception.NetworkToast;
import com.elnenia.ui.space.controller.OnPraiseClickListener;
import com.elnenia.ui.space.controller.PraiseItem;

final class BusinessItemChangeListener implements OnPraiseClickListener {

    final BusinessActivity activity;

    BusinessItemChangeListener(BusinessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPraiseClick(PraiseItem info) {
        if (activity.business != null) {
            // The praise type serves as both the request parameter and the callback's position, so
            // the response updates the same type that was sent.
            activity.spaceDataManager.praise(activity.business, info.type, new BusinessImageUploadCallback(activity, info.type));
        } else {
            NetworkToast.checkNetworkAndToast(activity.getApplicationContext());
        }
    }

}
