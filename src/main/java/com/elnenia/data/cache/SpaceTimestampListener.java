/*
 * Reacts to a finished dictionary sync request by storing the value the protocol returns from
 * getKindId under the space dictionary timestamp key. Request start is ignored.
 */
package com.elnenia.data.cache;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.prefs.PrefKey;
import com.elnenia.base.prefs.PreferenceStore;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.base.protocol.SyncSpacekindDictProtocol;

////////////////////////////////////////////////////////////////////////
// 获取字典最后更新时间 
////////////////////////////////////////////////////////////////////////
public final class SpaceTimestampListener implements ApiConfig {

	@Override
	public final void onRequestStart(ProtocolHandlerBase handler) {

	}

	@Override
	public final void onResponse(ProtocolHandlerBase handler) {
		// Acts only on state 50 with both the request and the result ok. The cast assumes this
		// listener is only given SyncSpacekindDictProtocol handlers.
		if (handler.getState() == 50) {
			if (handler.isRequestOk() && handler.isResultOk()) {
				SyncSpacekindDictProtocol protoHandler = (SyncSpacekindDictProtocol) handler;
				PreferenceStore.put(handler.getContext(), PrefKey.DICT_SPACE_TIMESTAMP, protoHandler.getKindId());
			}
		}
	}

}
