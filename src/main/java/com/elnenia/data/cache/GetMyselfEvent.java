package com.elnenia.data.cache;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.prefs.PrefKey;
import com.elnenia.base.prefs.PreferenceStore;
import com.elnenia.base.protocol.ProtocolHandlerBase;

/**
 * 获取自己的资料完成: once the own profile has been loaded, it need not be fetched again. The
 * profile itself is saved by GetUserInfoProtocol.
 */
public final class GetMyselfEvent implements ApiConfig {

	@Override
	public final void onRequestStart(ProtocolHandlerBase protocol) {
	}

	@Override
	public final void onResponse(ProtocolHandlerBase protocol) {
		if (protocol.isRequestOk() && protocol.isResultOk()) {
			PreferenceStore.put(protocol.getContext(), PrefKey.IS_NEED_GET_MYSELF, false);
		}
	}
}
