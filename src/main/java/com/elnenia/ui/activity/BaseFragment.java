/*
 * Fragment counterpart of BaseActivity, with empty request hooks for subclasses and access to the
 * host's loading dialog. getBaseActivity and dismissProgress cast the host, so they fail unless it
 * is a BaseActivity.
 */
package com.elnenia.ui.activity;

import android.support.v4.app.Fragment;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.protocol.ProtocolHandlerBase;

public class BaseFragment extends Fragment implements ApiConfig {

    public final BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    @Override
    public void onRequestStart(ProtocolHandlerBase protocol) {

    }

    @Override
    public void onResponse(ProtocolHandlerBase protocol) {

    }

    public final void dismissProgress() {
        ((BaseActivity) getActivity()).dismissProgress();
    }

}
