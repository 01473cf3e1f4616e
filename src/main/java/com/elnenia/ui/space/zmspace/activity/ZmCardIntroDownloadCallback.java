/*
 * Handles the result of the image load started by ZmCardIntroDownloadClickListener. It copies the
 * cached file into the picture folder under a millisecond-time name and registers it with the
 * media store. It then shows a success or save-failed toast and closes the progress dialog.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.widget.Toast;

import com.elnenia.R;
import com.elnenia.base.file.FileUtils;
import com.elnenia.base.file.MediaStoreHelper;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.image.LoadListener;

/**
 * ZmCardIntro查看图片的下载的listener
 * 
 *
 */
final class ZmCardIntroDownloadCallback implements LoadListener {
	final ZmCardIntroDownloadClickListener parent;
	/**
	 * 构造函数
	 */
	ZmCardIntroDownloadCallback(ZmCardIntroDownloadClickListener ds){
		parent = ds;
	}
	
	@Override
	public void onSuccess(String url, String filePath) {
		boolean result = false;
		if (filePath != null) {
			final long nowTime = System.currentTimeMillis();
			// Example: a cached .png file saved at time 1700000000123 becomes 1700000000123.png,
			// and the media store gets the same name and time.
			final String ffName = String.valueOf(nowTime) + "." + FileUtils.getFileExtension(filePath);
			final String savePicPath = FileUtils.getPicturePath(ffName);
			// A null path means there is no picture folder, so the SD-card toast shows and result
			// stays false.
			if (savePicPath != null) {
				result = FileUtils.copyFile(filePath, savePicPath);
				if (result) {
					MediaStoreHelper.insertImageWithDate(
							parent.activity.getContentResolver(), 
							ffName, ffName, nowTime, 
							FileUtils.getMimeType(filePath), 
							savePicPath);
				}
			} else {
				ToastUtil.showToast(parent.activity.getApplicationContext(), R.string.toast_save_sd_card_error);
			}
		}
		if (result) {
			ToastUtil.showToast(parent.activity.getApplicationContext(), R.string.toast_operate_success);
		} else {
			// A failed copy, a missing folder and a null filePath all reach this branch; the
			// missing-folder case shows the SD-card toast first.
			ToastUtil.showToast(parent.activity.getApplicationContext(), R.string.image_save_failed, Toast.LENGTH_SHORT);
		}
		parent.activity.dismissProgress();
	}

	@Override
	public void onFailure(String url, String filePath) {
		// The dialog closes before the toast, matching the order used on success.
		parent.activity.dismissProgress();
		ToastUtil.showToast(parent.activity.getApplicationContext(), R.string.image_save_failed, Toast.LENGTH_SHORT);
	}
}
