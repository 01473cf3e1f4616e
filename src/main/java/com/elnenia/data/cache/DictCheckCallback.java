/*
 * Logs the outcome of a dictionary update check when the sender reports state 2: a network failure
 * is logged, and success is logged only when the result is also OK. Other states, and an OK
 * request with a failed result, produce no output.
 */
package com.elnenia.data.cache;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.log.Logger;
import com.elnenia.base.protocol.ProtocolHandlerBase;

/**
 * <p>检查字典更新回调</p>
 * <p>此类记录检查字典更新请求的结果</p>
 */
public final class DictCheckCallback implements ApiConfig {

	@Override
	public final void onRequestStart(ProtocolHandlerBase sender) { }

	@Override
	public final void onResponse(ProtocolHandlerBase sender) {
		if (sender.getState() == 2) {
			if (sender.isRequestOk()) {
				if (sender.isResultOk()) {
					Logger.getLogger(
							"CheckDictHttpRequestCallback").info("CHECK_DICT_UPDATE_PROTOCOL Success");
				 }
			} else {
				Logger.getLogger(
						"CheckDictHttpRequestCallback").info("CHECK_DICT_UPDATE_PROTOCOL network error");
			}
		}
	}
	
}
