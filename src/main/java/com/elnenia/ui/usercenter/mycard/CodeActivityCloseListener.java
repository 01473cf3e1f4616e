/*
 * On confirmation, shuts down the code screen and the application in this order: set the
 * transition, clear the application's running flag, close any loading dialog, release application
 * resources, exit, then finish the activity. Cancelling does nothing.
 */
package com.elnenia.ui.usercenter.mycard;

import com.elnenia.R;
import com.elnenia.app.ZhimaApplication;
import com.elnenia.ui.common.view.DeleteConfirmListener;

final class CodeActivityCloseListener implements DeleteConfirmListener
{
    CodeActivityCloseListener(MyCodeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onConfirm()
    {
        MyCodeActivity activity = this.activity;
        activity.overridePendingTransition(R.anim.tran_out, R.anim.tran_in);
        ((ZhimaApplication)activity.getSelf().getApplication()).running = false;
        if(activity.loadingDialog != null)
        {
            activity.loadingDialog.dismiss();
            // Set to null after dismissing, so a second confirm skips this block.
            activity.loadingDialog = null;
        }
        ((ZhimaApplication)activity.getSelf().getApplication()).releaseResources();
        ZhimaApplication.exit(activity.getWindow().getContext());
        activity.finish();
    }

    @Override
    public final void onCancel()
    {
    }

    final MyCodeActivity activity;
}
