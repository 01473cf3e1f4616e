/*
 * Action-sheet handler for ZmCardIntroActivity: index 0 starts the camera, index 1 picks from the
 * gallery, and any other index is ignored.
 */
package com.elnenia.ui.space.zmspace.activity;

import com.elnenia.ui.common.view.ActionSheetListener;

/**
 * 打开相机或者相册
 * 
 *
 */
final class ZmCardIntroChoiceListener implements ActionSheetListener {
	final ZmCardIntroActivity activity;
	/**
	 * 构造函数
	 */
	ZmCardIntroChoiceListener(ZmCardIntroActivity ac){
		activity = ac;
	}
	
	@Override
	public void onItemSelected(int idx) {
		if (idx == 0) {
			ZmCardIntroActivity.startCamera(activity);
		} else if (idx == 1) {
			ZmCardIntroActivity.pickFromGallery(activity);
		}
	}
}
