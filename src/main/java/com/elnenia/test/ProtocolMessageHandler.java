/*
 * Handler that turns what-1 messages into new lines appended to the activity's bottom text view,
 * keeping the earlier text above. Every message, whatever its code, then also reaches the base
 * handler.
 */
package com.elnenia.test;

import android.os.Handler;
import android.os.Message;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import com.elnenia.R;

final class ProtocolMessageHandler extends Handler {
	final ProtocolTestActivity activity;

	ProtocolMessageHandler(ProtocolTestActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: {
			// 在文本框中显示请求结果.
			TextView result = (TextView) activity.findViewById(R.id.bottom);
			result.setMovementMethod(ScrollingMovementMethod.getInstance());
			String text = result.getText().toString();
			// msg.obj must be non-null for code 1, because toString is called on it.
			result.setText(text + "\n" + msg.obj.toString());
		}
			break;
		}
		super.handleMessage(msg);
	}
}
