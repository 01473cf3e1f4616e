/*
 * Callback for a request made from ZmCardIntroActivity. It opens a progress dialog when the
 * request starts. On a good response it shows a toast and refreshes addressText from the Address
 * in its tag, and it then closes the dialog.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.location.Address;

import com.elnenia.R;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.location.LocationService;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.ui.common.view.ToastUtil;

/**
 * 更新空间地址的回调
 * 
 *
 */
final class ZmCardIntroAddressCallback implements ApiConfig {
	final ZmCardIntroActivity activity;
	/**
	 * 构造函数
	 */
	ZmCardIntroAddressCallback(ZmCardIntroActivity ac){
		activity = ac;
	}
	
	@Override
	public void onRequestStart(ProtocolHandlerBase handler) {
		activity.showProgress("", "请稍等...");
	}

	@Override
	public void onResponse(ProtocolHandlerBase handler) {
		if (handler.isRequestOk()) {
			// 只处理类型为11的请求
			if (handler.getState() == 11) {
				if (handler.isResultOk()) {
					ToastUtil.showToast(activity.getApplicationContext(), R.string.toast_operate_success);
					
					Address address = (Address) activity.addressText.getTag();
					if (address != null) {
						// 地址保存在标签中，显示时格式化
						activity.addressText.setText(LocationService.getInstance().formatAddress(address));
					}
				} else {
					ToastUtil.showToast(activity.getApplicationContext(), R.string.serv_error_update);
				}
			}
		} else {
			ToastUtil.showToast(activity.getApplicationContext(), R.string.serv_error_system);
		}
		
		// This runs after every branch, including the unmatched-state case.
		activity.dismissProgress();
	}
}
