/*
 * Reports whether the active network is connected, using the application's static context, so it
 * depends on ZhimaApplication.onCreate having already run.
 */
package com.elnenia.base.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.elnenia.app.ZhimaApplication;

/**
 * 网络状态
 */
public final class NetworkStatus {

	private NetworkStatus() {
	}

	/**
	 * 当前网络是否已连接
	 * 
	 * @return true（已连接）；false（未连接）
	 */
	public static boolean isConnected() {
		ConnectivityManager manager = (ConnectivityManager) ZhimaApplication
				.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		if (manager == null) {
			return false;
		}
		NetworkInfo info = manager.getActiveNetworkInfo();
		// No active network, for example in airplane mode, gives null and therefore false.
		return info != null && info.isConnected();
	}
}
