/*
 * Response listener that, for a protocol in state 67 whose request succeeded, queries its result
 * status; request starts are ignored.
 */
package com.elnenia.data.cache;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.protocol.ProtocolHandlerBase;

public final class ClearCacheListener implements ApiConfig {

	@Override
	public final void onRequestStart(final ProtocolHandlerBase protocol) {

	}

	@Override
	public final void onResponse(final ProtocolHandlerBase protocol) {
		if (protocol.getState() == 67) {
			if (protocol.isRequestOk()) {
				protocol.isResultOk();
			}
		}
	}

}
