/*
 * Payload of code 1 messages: the view, mapped URL, bitmap and optional callback of one display
 * result.
 */
package com.elnenia.ui.image;

import android.graphics.Bitmap;
import android.view.View;

final class DeliveryMessage {
	public View view;
	public String url;
	public Bitmap bitmap;
	public DisplayCallback listener = null;

	public DeliveryMessage(View view, String url, Bitmap bitmap, DisplayCallback listener) {
		this.view = view;
		this.url = url;
		this.bitmap = bitmap;
		this.listener = listener;
	}

}
