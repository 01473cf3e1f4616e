/*
 * Response callback for a logo upload made from ZmCardIntroActivity. On success it stores the URL
 * returned by the SpaceLogoUploadProtocol on the card and redraws the avatar for the saved object
 * id. Otherwise it shows the server's message or a system error.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.widget.Toast;

import com.elnenia.R;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.base.protocol.SpaceLogoUploadProtocol;
import com.elnenia.ui.common.view.ToastUtil;

/**
 * Logo更换后通知服务器
 * 
 *
 */
final class ZmCardIntroUpdateCallback implements ApiConfig {
	final ZmCardIntroActivity activity;
	/**
	 * Id given to showAvatar after a successful upload; it is set once, in the constructor.
	 */
	private String objectId;
	/**
	 * 构造函数
	 */
	public ZmCardIntroUpdateCallback(ZmCardIntroActivity ac,String object_id){
		activity = ac;
		objectId = object_id;
	}
	
	@Override
	public void onRequestStart(ProtocolHandlerBase handler) {}

	@Override
	public void onResponse(ProtocolHandlerBase handler) {
		// The dialog closes before any branch runs, because onRequestStart does nothing and every
		// outcome must end the progress display.
		activity.dismissProgress();
		if (handler.isRequestOk()) {
			if (handler.isResultOk()) {
				// This cast works only when the callback is attached to a SpaceLogoUploadProtocol
				// request.
				final String imageUrl = ((SpaceLogoUploadProtocol) handler).getDescription();
				activity.card.setImageUrl(imageUrl);
				
				ToastUtil.showToast(activity.getApplicationContext(),activity.getText(R.string.toast_change_log_success).toString());
				// showAvatar runs only after the card holds the new URL.
				ZmCardIntroActivity.showAvatar(activity, objectId);
			} else {
				ToastUtil.showToast(activity.getApplicationContext(), handler.getResultMessage(), Toast.LENGTH_SHORT);
			}
		} else {
			ToastUtil.showToast(activity.getApplicationContext(), R.string.serv_error_system,Toast.LENGTH_SHORT);
		}
	}
}
