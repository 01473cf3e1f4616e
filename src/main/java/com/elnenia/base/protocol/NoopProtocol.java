/*
 * Treats every response as parsed successfully and does nothing afterwards. It has no method of
 * its own that builds or submits a request.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;

public final class NoopProtocol extends ProtocolHandlerBase {
    public NoopProtocol(Context context, ApiConfig apiConfig) {
        super(context, apiConfig);

    }

    @Override
    public final boolean parseSuccess() {
        return true;
    }

    @Override
    public final void handleSuccess() {
    }

}
