/*
 * Click handler that opens MyCardActivity with isIntroEnter set to true and this page's cardId
 * passed as object_id.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.content.Intent;
import android.view.View;

import com.elnenia.ui.usercenter.mycard.MyCardActivity;

/**
 * 查看名片事件
 * 
 *
 */
final class ZmCardIntroMyCardClickListener implements View.OnClickListener {
	final ZmCardIntroActivity activity;
	/**
	 * 构造函数
	 */
	ZmCardIntroMyCardClickListener(ZmCardIntroActivity ac){
		activity = ac;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, MyCardActivity.class);
		intent.putExtra("isIntroEnter", true);
		intent.putExtra("object_id", activity.cardId);
		activity.startActivity(intent);
	}
}
