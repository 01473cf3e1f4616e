/*
 * Tracks the card save request for MyCardEditActivity: a progress indicator is shown when it
 * starts and dismissed on response. A successful result opens MyCardShareActivity for the same
 * space and closes the edit screen; otherwise the user sees either the handler's result message or
 * a network check toast.
 */
package com.elnenia.ui.space.zmspace.bind;

import android.content.Intent;

import com.elnenia.R;
import com.elnenia.base.exception.NetworkToast;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.log.Logger;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.ui.common.view.ToastUtil;

final class MyCardEditRequestCallback implements ApiConfig {
    final MyCardEditActivity activity;

    MyCardEditRequestCallback(MyCardEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRequestStart(ProtocolHandlerBase handler) {
        try {
            this.activity.getSelf().showProgressById(null, R.string.zm_search_loading);
        }
        catch (Exception e) {
            // A failure to show progress is logged and not rethrown.
            Logger.getLogger(MyCardEditActivity.TAG).error(e.getMessage(), e);
        }
    }

    @Override
    public final void onResponse(ProtocolHandlerBase handler) {
        // Dismissed before branching, so each outcome clears the indicator.
        this.activity.getSelf().dismissProgress();

        if (handler.isRequestOk()) {
            if (handler.isResultOk()) {
                Intent i = new Intent(this.activity.getSelf(), MyCardShareActivity.class);
                // These extras are read back by MyCardShareActivity.onCreate to find the card.
                i.putExtra("activity_extra", this.activity.spaceId);
                i.putExtra("activity_extra2", this.activity.spaceType);
                this.activity.startActivity(i);

                // Finishing removes the edit screen from the back stack, so pressing back on the
                // share screen does not return to it.
                this.activity.finish();
            }
            else {
                // Request ok but result not ok: toast the handler's result message.
                ToastUtil.show(this.activity.getSelf(), handler.getResultMessage());
            }
        }
        else {
            NetworkToast.checkNetworkAndToast(this.activity.getSelf());
        }
    }
}
