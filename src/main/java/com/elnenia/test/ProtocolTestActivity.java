/*
 * Test screen that shows protocol traffic: onCreate writes the current time into the bottom text
 * view and wires the fetch view to send a version request. Its ProtocolMessageHandler and
 * ProtocolResponseListener are built in field initializers around this activity and shared by
 * every request runnable, so all replies append to the same view.
 */
package com.elnenia.test;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.log.Logger;
import com.elnenia.ui.activity.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ProtocolTestActivity extends BaseActivity {
	/**
	 * Set in onCreate and null before it; FetchRunnable reads it to look up AppConfig.
	 */
	Context context;
	/**
	 * Built during construction, so the handler binds to the Looper of the thread that creates the
	 * activity.
	 */
	final Handler uiHandler = new ProtocolMessageHandler(this);
	/**
	 * Handed to every request this screen starts, making onResponse the single place replies land.
	 */
	ApiConfig responseListener = new ProtocolResponseListener(this);
	private String defaultValue = "张三";
	private TextView clickableView;

// -------------------------------------------------------------------------------------------

	// 函数名：onCreate
	//
	// 描述：组件创建的时候调用
	//
	// 输入： appState - 组件状态，如果是第一次创建就为null
	@Override
	public void onCreate(Bundle appState) {
		super.onCreate(appState);
		context = this;
		setContentView(R.layout.protocol_test_activity);

		// time format= Y-m-d'T'H:i:s.SSSZ
		SimpleDateFormat format;
		// SSS is zero-padded milliseconds, so 5 ms prints as .005 and 123 ms as .123. Z prints an offset
		// such as +0800.
		format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.CHINA);
		// The timestamp becomes the view's first line; ProtocolMessageHandler appends each later
		// message under it.
		String date = format.format(new Date());

		TextView result = (TextView) findViewById(R.id.bottom);
		result.setMovementMethod(ScrollingMovementMethod.getInstance());
		result.setText(date);

		clickableView = ((TextView) findViewById(R.id.FETCH));
		clickableView.setOnClickListener(new OnSendClickListener(this));

		Intent intent = getIntent();
		Parcelable parcel = intent.getParcelableExtra("");
	}

// -------------------------------------------------------------------------------------------

	// 描述：组件与用户交互前调用
	@Override
	public void onResume() {
		super.onResume();
	}

// -------------------------------------------------------------------------------------------

	// 函数名：onBackPressed()
	//
	// 描述：组件返回键被按下时调用
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Logger.forTag(getClass().getSimpleName()).log("onBackPressed()");
		this.finish();
	}

// -------------------------------------------------------------------------------------------

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Ends the whole process once the activity is destroyed, cutting off any pending requests
		// and their callbacks.
		System.exit(0);
	}

}
