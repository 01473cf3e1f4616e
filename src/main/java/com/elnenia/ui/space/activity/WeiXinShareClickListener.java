/*
 * On click, checks whether the package named in the code is installed. If it is not, the share
 * helper shows its open-error message; if it is, this listener does nothing further.
 */
package com.elnenia.ui.space.activity;

import android.view.View;

import com.elnenia.ui.share.WeiXinShareHelper;

final class WeiXinShareClickListener implements View.OnClickListener {

    final WeiXinInfoActivity activity;

    WeiXinShareClickListener(WeiXinInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (!activity.packageHelper.isPackageInstalled("com.tencent.mm")) {
            WeiXinShareHelper helper = WeiXinShareHelper.getInstance(activity
                    .getSelf());
            helper.showOpenWeiXinError(activity.getSelf());
        }
    }

}
