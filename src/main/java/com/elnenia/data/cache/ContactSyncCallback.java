/*
 * When a state-49 contact-list reply succeeds at both the request and result level, hands its
 * items to the ContactManager singleton, which stores each contact in the table of its type. The
 * start of a request is ignored.
 */
package com.elnenia.data.cache;

import com.elnenia.app.ZhimaApplication;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.protocol.ContactListProtocol;
import com.elnenia.base.protocol.ProtocolHandlerBase;

/**
 * 通讯录同步的回调: the contacts the server sent (state 49) are stored locally.
 */
final class ContactSyncCallback implements ApiConfig {

	@Override
	public final void onRequestStart(ProtocolHandlerBase protocol) {
	}

	@Override
	public final void onResponse(ProtocolHandlerBase protocol) {
		if (protocol.getState() == 49 && protocol.isRequestOk() && protocol.isResultOk()) {
			ContactManager.getInstance(ZhimaApplication.getContext())
					.storeContacts(((ContactListProtocol) protocol).getPagedList().getItems());
		}
	}
}
