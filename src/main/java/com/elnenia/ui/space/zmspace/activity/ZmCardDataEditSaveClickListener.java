/*
 * Click handler that hides the keyboard for inputText and then finishes ZmCardDataEditActivity. It
 * saves nothing, unlike the confirm listener, which writes through DataManager.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.view.View;

import com.elnenia.base.util.KeyboardUtil;

/**
 * 关闭输入法并退出编辑界面
 * 
 *
 */
final class ZmCardDataEditSaveClickListener implements View.OnClickListener {
	final ZmCardDataEditActivity activity;
	/**
	 * 构造函数
	 */
	ZmCardDataEditSaveClickListener(ZmCardDataEditActivity ac){
		activity = ac;
	}
	
	@Override
	public void onClick(View v) {
		// 关闭输入界面
		KeyboardUtil.hideKeyboard(activity.inputText);
		// 返回上一级
		activity.finish();
	}	
}
