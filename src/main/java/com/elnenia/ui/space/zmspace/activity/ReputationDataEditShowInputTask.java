/*
 * Timer task that shows the soft keyboard for the edit screen's inputField when a Timer runs it;
 * scheduling and any delay are set by whoever creates it.
 */
package com.elnenia.ui.space.zmspace.activity;

import java.util.TimerTask;

import com.elnenia.base.util.KeyboardUtil;

/**
 * 弹出输入法的定时任务
 * @see ReputationDataEditActivity
 *
 */
final class ReputationDataEditShowInputTask extends TimerTask {
	final ReputationDataEditActivity activity;
	
	ReputationDataEditShowInputTask(ReputationDataEditActivity ac){
		activity = ac;
	}

	@Override
	public void run() {
		// 显示键盘
		KeyboardUtil.showKeyboard(activity.inputField);
	}
}
