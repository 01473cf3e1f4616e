/*
 * Action-sheet handler: item 0 opens the camera and item 1 the gallery, through static helpers on
 * ReputationSpaceIntroActivity; any other index does nothing.
 */
package com.elnenia.ui.space.zmspace.activity;

import com.elnenia.ui.common.view.ActionSheetListener;

/**
 * 打开相机或者相册
 * 
 *
 */
final class ReputationSpaceIntroChoiceListener implements ActionSheetListener {
	final ReputationSpaceIntroActivity activity;
	/**
	 * 构造函数
	 */
	ReputationSpaceIntroChoiceListener(ReputationSpaceIntroActivity ac){
		activity = ac;
	}
	
	@Override
	public void onItemSelected(int idx) {
		if (idx == 0) {
			ReputationSpaceIntroActivity.startCamera(activity);
		} else if (idx == 1) {
			ReputationSpaceIntroActivity.startGallery(activity);
		}
	}
}
