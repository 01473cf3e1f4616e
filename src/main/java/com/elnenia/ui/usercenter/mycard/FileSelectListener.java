/*
 * Handles a pick from the action sheet by closing the sheet, deriving a file name from the image
 * URL and checking for a saved card image under that name. An existing file lets the item be
 * handled at once; otherwise a snapshot is saved first and SnapshotSaveCallback handles the item
 * afterwards.
 */
package com.elnenia.ui.usercenter.mycard;

import com.elnenia.base.file.FileUtils;
import com.elnenia.ui.common.view.PopupActionSheet;
import com.elnenia.ui.common.view.ActionSheetItem;
import com.elnenia.ui.common.view.PopupActionSheetListener;
import com.elnenia.ui.image.ImageLoader;

final class FileSelectListener implements PopupActionSheetListener {
	final MyCodeActivity activity;
	private final PopupActionSheet dialog;
	private final String url;

	FileSelectListener(MyCodeActivity owner, PopupActionSheet actionsheet, String imageUrl) {
		activity = owner;
		dialog = actionsheet;
		url = imageUrl;
	}

	@Override
	public final void onItemClick(ActionSheetItem item, int index) {
		activity.pageState = activity.currentPosition;
		dialog.dismiss();
		ImageLoader.getInstance();
		String resolvedUrl = ImageLoader.resolveUrl(url, "");
		// For "/a/code.png" this yields "code"; a name like ".png" keeps its dot, since only a cut
		// above zero strips the extension.
		int cut = resolvedUrl.lastIndexOf("/");
		String file;
		if (cut >= 0) {
			file = resolvedUrl.substring(cut + 1);
		} else {
			file = resolvedUrl;
		}
		cut = file.lastIndexOf(".");
		if (cut > 0) {
			file = file.substring(0, cut);
		}
		String filePath = MyCodeActivity.getCardImagePath(activity, file);
		boolean done = FileUtils.fileExists(filePath);

		if (!done) {
			MyCodeActivity.saveCardSnapshot(activity, file, new SnapshotSaveCallback(this, item, index, filePath, url));
		} else {
			MyCodeActivity.handleShareItem(activity, item, index, filePath, done, url);
		}
	}
	

}
