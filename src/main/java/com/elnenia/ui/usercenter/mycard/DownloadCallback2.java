package com.elnenia.ui.usercenter.mycard;

import com.elnenia.base.util.SaveCallback;
import com.elnenia.ui.common.view.ActionSheetItem;

/**
 * Finishes a FileSelectListener selection once the download ends.
 */
final class DownloadCallback2 implements SaveCallback {

	final FileSelectListener outer;
	private final ActionSheetItem item;
	private final int position;
	private final String filePath;
	private final String url;

	DownloadCallback2(FileSelectListener listener, ActionSheetItem sheetItem, int index, String path, String imageUrl) {
		outer = listener;
		item = sheetItem;
		position = index;
		filePath = path;
		url = imageUrl;
	}

	@Override
	public final void onStart() {
		outer.activity.showProgress("", "请稍等...");
	}

	@Override
	public final void onResult(Boolean success) {
		// The progress is dismissed first. The file is then shown with done set to true, whatever
		// success reports.
		outer.activity.dismissProgress();
		MyCodeActivity.handleShareItem(outer.activity, item, position, filePath, true, url);
	}
}
