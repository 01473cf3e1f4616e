package com.elnenia.ui.usercenter.mycard;

import com.elnenia.R;
import com.elnenia.base.util.SaveCallback;
import com.elnenia.ui.common.view.ActionSheetItem;

/**
 * Finishes a FileSelectListener selection once the download ends.
 */
final class SnapshotSaveCallback implements SaveCallback {

	final FileSelectListener outer;
	private final ActionSheetItem item;
	private final int position;
	private final String filePath;
	private final String url;

	SnapshotSaveCallback(FileSelectListener listener, ActionSheetItem sheetItem, int index, String path, String imageUrl) {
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
		// The progress is dismissed first. A failed save stops the share items, which need the
		// file; the save item itself is told the result and shows the matching toast.
		outer.activity.dismissProgress();
		boolean done = Boolean.TRUE.equals(success);
		if (!done && item.getId() != R.id.share_local) {
			return;
		}
		MyCodeActivity.handleShareItem(outer.activity, item, position, filePath, done, url);
	}
}
