/*
 * Response listener that, once a state-51 response succeeds at both request and result level,
 * saves the protocol's city id in preferences under PrefKey.DICT_CITY_TIMESTAMP.
 */
package com.elnenia.data.cache;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.prefs.PrefKey;
import com.elnenia.base.prefs.PreferenceStore;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.base.protocol.SyncRegionDictProtocol;

public final class DictTimestampListener implements ApiConfig {

	@Override
	public final void onRequestStart(final ProtocolHandlerBase protocol) {

	}

	@Override
	public final void onResponse(final ProtocolHandlerBase protocol) {
		if (protocol.getState() == 51) {
			if (protocol.isRequestOk()) {
				if (protocol.isResultOk()) {
					// The cast assumes every state-51 response comes from a
					// SyncRegionDictProtocol; a protocol of any other type would throw
					// ClassCastException here.
					SyncRegionDictProtocol request = (SyncRegionDictProtocol) protocol;
					PreferenceStore.putLong(protocol.getContext(),
							PrefKey.DICT_CITY_TIMESTAMP, request.getCityId());
				}
			}
		}
	}

}
