/*
 * Runs on the given Looper and handles messages with what 1, whose obj must be a LoadMessage. It
 * reads the view, url and bitmap, preferring the message's own listener over loader.callback;
 * other what values are ignored.
 */
package com.elnenia.ui.image;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

/**
 * 接收图片加载结果消息的Handler
 * 
 */
final class ResultHandler extends Handler {
	final LocalImageLoader loader;

	ResultHandler(final LocalImageLoader loader, final Looper looper) {
		super(looper);
		this.loader = loader;
	}

	@Override
	public final void handleMessage(final Message msg) {
		switch (msg.what) {
		case 1:
			LoadMessage lm = (LoadMessage)msg.obj;
			// 仅读取结果字段，不做其他处理
			if (lm.listener != null) {
				LocalLoadListener listener = lm.listener;
				View view = lm.view;
				String url = lm.url;
				Bitmap bitmap = lm.bitmap;
			} else if (loader.callback != null) {
				LocalLoadListener callback = loader.callback;
				View view = lm.view;
				String url = lm.url;
				Bitmap bitmap = lm.bitmap;
			}
			break;
		}
	}
}
