/*
 * Completes ActivityNavigator.openSpaceByCode when the code was not cached. It applies the same
 * type filter as the cached path and always launches with no bundle and without finishing the
 * caller. Both callbacks cast the stored context to BaseActivity to show and hide the loading
 * dialog, so the caller must be one.
 */
package com.elnenia.ui.activity;

import android.content.Context;
import android.widget.Toast;

import com.elnenia.R;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.log.Logger;
import com.elnenia.base.protocol.SpaceFetchProtocol;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.data.model.ZmObject;
import com.elnenia.ui.common.view.ToastUtil;

final class OpenSpaceCallback implements ApiConfig {

    private final Context context;

    private final int type;

    OpenSpaceCallback(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public final void onRequestStart(ProtocolHandlerBase protocol) {
        try {
            ((BaseActivity) context).showProgressById(null, R.string.zm_loading_doing);
        } catch (Exception e) {
            Logger.forTag(ActivityNavigator.TAG).error(e.getMessage(), e);
        }
    }

    @Override
    public final void onResponse(ProtocolHandlerBase protocol) {
        // 2.判断网络
        ((BaseActivity) context).dismissProgress();
        if (protocol.isRequestOk()) {

            // 3.判断结果
            if (protocol.isResultOk()) {

                ZmObject space = ((SpaceFetchProtocol) protocol).getZmObject();
                if (space != null) { // 4.判断数据
                    // -1 accepts any fetched type, and any other value must match exactly; for
                    // example, requesting type 5 and receiving a type 1 space shows the not-found
                    // toast.
                    if (type == -1) {
                        ActivityNavigator.launchSpaceSimple(context, space, false);
                    } else if (space.getSpaceType() == type) {
                        ActivityNavigator.launchSpaceSimple(context, space, false);
                    } else {
                        ToastUtil.show(context, R.string.zm_spacenotfound, Toast.LENGTH_SHORT);
                    }

                } else {
                    // A successful but empty result shows the not-found string rather than the
                    // server's message.
                    ToastUtil.show(context, R.string.zm_spacenotfound, Toast.LENGTH_SHORT);
                }
            } else {
                ToastUtil.show(context, protocol.getResultMessage());
            }
        } else {
            // A failed request shows a fixed server-busy toast, with no network check.
            ToastUtil.show(context, R.string.zm_serverbusy, Toast.LENGTH_SHORT);
        }
    }
}
