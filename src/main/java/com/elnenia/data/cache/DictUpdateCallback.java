/*
 * On a response in state 4, a successful request queues a sync of dictionary types 191, 901 and 43
 * stamped with the current time, and a failed one shows a short network-failure toast. Other
 * states are ignored.
 */
package com.elnenia.data.cache;

import android.content.Context;
import android.widget.Toast;

import com.elnenia.R;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.data.model.DictEntry;
import com.elnenia.ui.common.view.ToastUtil;

import java.util.ArrayList;

/**
 * 字典同步回调类
 * 请求成功时，以当前时间为时间戳同步各字典；请求失败时提示网络错误
 */
public final class DictUpdateCallback implements ApiConfig {
	private Context context = null;
	
	public DictUpdateCallback(Context context) {
		this.context = context;
	}

	@Override
	public final void onRequestStart(ProtocolHandlerBase sender) { }

	@Override
	public final void onResponse(ProtocolHandlerBase sender) {
		if (sender.getState() == 4) {
			if (sender.isRequestOk()) {
				ArrayList<DictEntry> dictEntries = new ArrayList<DictEntry>();
				// Each entry is compared in DictUpdateTask with its stored timestamp, and only a
				// larger value starts a reload.
				dictEntries.add(new DictEntry(191, System.currentTimeMillis()));
				dictEntries.add(new DictEntry(901, System.currentTimeMillis()));
				dictEntries.add(new DictEntry(43, System.currentTimeMillis()));
				AppConfig.getInstance(context).syncDictionaries(dictEntries);
			} else {
				ToastUtil.show(context, R.string.toast_text_data_network_failed, Toast.LENGTH_SHORT);
			}
		}
	}
	
}
