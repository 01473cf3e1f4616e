package com.elnenia.core.presenter;

import android.content.Intent;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.core.PluginBase;
import com.elnenia.data.model.ZmObject;
import com.elnenia.ui.activity.BaseActivity;

/**
 * 插件的控制部分: 宿主页面把空间数据和生命周期转给它, 它也是插件请求的回调.
 */
public abstract class BasePresenter implements ApiConfig {

	/** 宿主页面 */
	public final BaseActivity activity;

	/** 宿主页面, 同 activity */
	public final BaseActivity owner;

	/**
	 * PluginFactory pairs the presenter with its plugin view (plugin.setOwner).
	 */
	public BasePresenter(BaseActivity activity, PluginBase plugin) {
		this.activity = activity;
		this.owner = activity;
	}

	/**
	 * 绑定空间数据
	 *
	 * @param space the space to show
	 * @param flag  whether the page shows the owner's space or reloads it; each presenter gives
	 *              its own meaning
	 */
	public abstract void bindData(ZmObject space, boolean flag);

	public void reset() {
	}

	public void refresh() {
	}

	public void onResume() {
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void onDestroy() {
	}

	@Override
	public void onRequestStart(ProtocolHandlerBase protocol) {
	}

	@Override
	public void onResponse(ProtocolHandlerBase protocol) {
	}

	/** 请求失败 */
	public void onRequestFailed(ProtocolHandlerBase protocol) {
	}

	public final void startActivity(Intent intent) {
		activity.startActivity(intent);
	}

	public final void showProgressById(String title, int resId) {
		activity.showProgressById(title, resId);
	}

	public final void dismissProgress() {
		activity.dismissProgress();
	}
}
