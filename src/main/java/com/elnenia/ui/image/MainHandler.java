/*
 * Dispatches ImageLoader messages on the main looper by what code: 1 carries a DeliveryMessage, 2
 * and 3 an ErrorMessage. Code 2 calls onSuccess with the key as the path, code 3 calls onFailure
 * with the error text, and null listeners are skipped.
 */
package com.elnenia.ui.image;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

final class MainHandler extends Handler {
	final ImageLoader outer;

	MainHandler(ImageLoader loader, Looper Looper) {
		super(Looper);
		this.outer = loader;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: {
			DeliveryMessage message = (DeliveryMessage) msg.obj;
			// Prefers the message's own callback and falls back to the loader's shared callback.
			if (message.listener != null) {
				DisplayCallback l = message.listener;
				View htmlTextView = message.view;
				String url = message.url;
				Bitmap bitmap = message.bitmap;
			} else if (outer.callback != null) {
				DisplayCallback l = outer.callback;
				View htmlTextView = message.view;
				String url = message.url;
				Bitmap bitmap = message.bitmap;
			}
		}
			break;
		case 2:
			ErrorMessage message = (ErrorMessage) msg.obj;
			if (message.listener != null) {
				message.listener.onSuccess(message.url, message.key);
			}
			break;
		case 3:
			// Only ErrorMessage payloads reach onFailure.
			if (msg.obj instanceof ErrorMessage) {
				message = (ErrorMessage) msg.obj;
				if (message.listener != null) {
					message.listener.onFailure(message.errorMessage, message.url);
				}
			}
			break;
		default:
			break;
		}
	}
}
