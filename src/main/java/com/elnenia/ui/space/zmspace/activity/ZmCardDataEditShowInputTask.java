/*
 * Timer task that shows the soft keyboard for ZmCardDataEditActivity's inputText when a Timer runs
 * it.
 */
package com.elnenia.ui.space.zmspace.activity;

import java.util.TimerTask;

import com.elnenia.base.util.KeyboardUtil;

/**
 * 弹出输入法的定时任务
 * @see ZmCardDataEditActivity
 *
 */
final class ZmCardDataEditShowInputTask extends TimerTask {
	final ZmCardDataEditActivity activity;
	
	ZmCardDataEditShowInputTask(ZmCardDataEditActivity ac){
		activity = ac;
	}

	@Override
	public void run() {
		// 显示键盘
		KeyboardUtil.showKeyboard(activity.inputText);
	}
}
