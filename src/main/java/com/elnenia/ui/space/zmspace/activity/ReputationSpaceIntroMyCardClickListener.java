/*
 * Click handler that opens MyCardActivity from the intro page.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.content.Intent;
import android.view.View;

import com.elnenia.ui.usercenter.mycard.MyCardActivity;

/**
 * 查看联系人事件
 * 
 *
 */
final class ReputationSpaceIntroMyCardClickListener implements View.OnClickListener {
	final ReputationSpaceIntroActivity activity;
	/**
	 * 构造函数
	 */
	ReputationSpaceIntroMyCardClickListener(ReputationSpaceIntroActivity ac){
		activity = ac;
	}
	
	@Override
	public void onClick(View v) {
		// Opens MyCardActivity with isIntroEnter set, passing this page's organizationId as object_id.
		Intent intent = new Intent(activity, MyCardActivity.class);
		intent.putExtra("isIntroEnter", true);
		// The value sent as object_id is organizationId, while ZmCardIntroMyCardClickListener
		// sends cardId under the same key.
		intent.putExtra("object_id", activity.organizationId);
		activity.startActivity(intent);
	}
}
