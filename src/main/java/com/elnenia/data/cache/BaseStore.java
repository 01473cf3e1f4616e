/*
 * Shared base for the data stores: each instance takes the application context and the
 * UpdateManager instance when constructed.
 */
package com.elnenia.data.cache;

import android.content.Context;

import com.elnenia.app.ZhimaApplication;

/**
 * 数据缓存基础类
 */
public abstract class BaseStore {
	protected Context context = ZhimaApplication.getContext();
	protected Context appContext = context;
	protected UpdateManager updateManager = UpdateManager.getInstance(context);
}
