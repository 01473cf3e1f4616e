package com.elnenia.data.cache;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.prefs.PrefKey;
import com.elnenia.base.prefs.PreferenceStore;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.base.protocol.SyncIdolJobDictProtocol;

/**
 * 明星职业字典同步完成: the jobs are stored and the dictionary's timestamp is kept, so the next
 * sync only runs when the server's dictionary is newer.
 */
public final class IdolJobDictListener implements ApiConfig {

	@Override
	public final void onRequestStart(ProtocolHandlerBase protocol) {
	}

	@Override
	public final void onResponse(ProtocolHandlerBase protocol) {
		if (protocol instanceof SyncIdolJobDictProtocol && protocol.isRequestOk() && protocol.isResultOk()) {
			SyncIdolJobDictProtocol request = (SyncIdolJobDictProtocol) protocol;
			AppDataManager.getInstance(protocol.getContext()).storeIdolJobs(request.getPagedList().getItems());
			PreferenceStore.putLong(protocol.getContext(), PrefKey.DICT_IDOL_JOB_TIMESTAMP, request.getTimestamp());
		}
	}
}
