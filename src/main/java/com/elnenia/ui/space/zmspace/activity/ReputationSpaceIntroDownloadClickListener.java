/*
 * Click handler that opens a progress dialog and starts loading the card's image URL. The
 * ReputationSpaceIntroDownloadCallback it creates saves the file and closes the dialog.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.view.View;

import com.elnenia.ui.image.ImageLoader;

/**
 * 下载图片
 * 
 *
 */
final class ReputationSpaceIntroDownloadClickListener implements View.OnClickListener {
	final ReputationSpaceIntroActivity activity;
	/**
	 * 构造函数
	 */
	ReputationSpaceIntroDownloadClickListener(ReputationSpaceIntroActivity ac){
		activity = ac;
	}
	
	@Override
	public void onClick(View v) {
		activity.showProgress("", "正在下载...");
		ImageLoader.getInstance().loadImage(activity.card.getImageUrl(), "", new ReputationSpaceIntroDownloadCallback(this));
	}
}
