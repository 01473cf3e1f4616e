/*
 * Watches a save request from the pet intro screen. It shows a wait dialog when the request starts
 * and, on response, shows a toast for the outcome. On a state-11 success, the location label is
 * filled again from the Address kept in its tag.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.location.Address;

import com.elnenia.R;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.location.LocationService;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.ui.common.view.ToastUtil;

final class PetIntroAddressCallback implements ApiConfig {
	final PetIntroActivity activity;

	PetIntroAddressCallback(final PetIntroActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRequestStart(ProtocolHandlerBase request) {
		activity.showProgress("", "请稍等...");
	}

	@Override
	public void onResponse(ProtocolHandlerBase request) {
		if (request.isRequestOk()) {
			if (request.getState() == 11) {
				if (request.isResultOk()) {
					ToastUtil.show(activity.getApplicationContext(),
							R.string.msg_update_succ);
					Address address = (Address) activity.locationText.getTag();
					// A null tag means no Address was stored on the label, so its text is left as
					// it is.
					if (address != null) {
						LocationService.getInstance();
						activity.locationText.setText(LocationService
								.formatAddress(address));
					}
				} else {
					ToastUtil.show(activity.getApplicationContext(),
							R.string.msg_update_fail);
				}
			}
		} else {
			ToastUtil.show(activity.getApplicationContext(),
					R.string.msg_network_error);
		}
		activity.dismissProgress();
	}
}
