/*
 * Handles the reply to a praise request from the elevator screen. On success it stores the
 * returned praise on the activity, passes it with the type given at construction to the praise
 * view's showIncrement, and shows a success toast. Any failure shows a toast with a message.
 */
package com.elnenia.ui.space.activity;

import android.widget.Toast;

import com.elnenia.R;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.protocol.DoPraiseProtocol;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.ui.common.view.ToastUtil;

final class ElevatorRequestCallback implements ApiConfig {
	final ElevatorActivity activity;

	/**
	 * Praise type sent with the request, given to showIncrement together with the returned praise.
	 */
	int requestType;

	public ElevatorRequestCallback(ElevatorActivity ctx, int requestType) {
		this.activity = ctx;
		
		this.requestType = requestType;
	}

	@Override
	public final void onRequestStart(ProtocolHandlerBase request) {

	}

	@Override
	public final void onResponse(ProtocolHandlerBase request) {

		// A failed transport shows the network toast, while a result the server marks as not OK
		// shows the server's own message.
		if (request.isRequestOk()) {
			if (request.isResultOk()) {
				DoPraiseProtocol q = (DoPraiseProtocol) request;

				activity.praiseInfo = q.getPraise();
				
				// A response that is OK but carries no praise falls back to the server message as
				// well.
				if (activity.praiseInfo != null) {
					
					activity.praiseView.showIncrement(activity.praiseInfo, requestType);

					ToastUtil.show(activity.getApplicationContext(), R.string.al_command_success);
				} else {
					ToastUtil.show(activity.getApplicationContext(), request.getResultMessage(), Toast.LENGTH_SHORT);
				}

			} else {
				ToastUtil.show(activity.getApplicationContext(), request.getResultMessage(), Toast.LENGTH_SHORT);
			}

		} else {
			ToastUtil.show(activity.getApplicationContext(), R.string.al_network_not_work, Toast.LENGTH_SHORT);
		}
		
	}

}
