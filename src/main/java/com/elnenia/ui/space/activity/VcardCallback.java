package com.elnenia.ui.space.activity;

import com.elnenia.R;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.protocol.SpaceFetchProtocol;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.data.model.ZmObject;
import com.elnenia.ui.common.view.ToastUtil;

/**
 * Request callback for VcardActivity that shows progress when the fetch starts. On response, it
 * puts the fetched object's name into actionText. A transport failure shows sequence_error, a
 * failed result shows the server message, and a missing object shows the generic error.
 */
final class VcardCallback implements ApiConfig {

	final VcardActivity activity;

	VcardCallback(VcardActivity vcardActivity) {
		activity = vcardActivity;
	}

	@Override
	public final void onRequestStart(ProtocolHandlerBase protocolHandler) {
		activity.showProgressById(null, R.string.load_processing);
	}

	@Override
	public final void onResponse(ProtocolHandlerBase protocolHandler) {
		if (protocolHandler.isRequestOk()) {
			if (protocolHandler.isResultOk()) {
				// The handler is cast to SpaceFetchProtocol, so this callback only works with that
				// request.
				SpaceFetchProtocol diaryFetchRequest = ((SpaceFetchProtocol) protocolHandler);
				ZmObject extra = diaryFetchRequest.getZmObject();
				if (extra != null) {
					activity.actionText.setText(extra.getName());
				} else {
					ToastUtil.showMessageById(activity, R.string.error);
				}
			} else {
				ToastUtil.showMessage(activity, protocolHandler.getResultMessage());
			}
		} else {
			ToastUtil.showMessageById(activity, R.string.sequence_error);
		}
		// Dismissal comes after all the branches, so the dialog closes on every path.
		activity.dismissProgress();
	}

}
