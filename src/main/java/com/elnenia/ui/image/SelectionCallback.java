package com.elnenia.ui.image;

/**
 * Result of an ImagePicker pick: PickResult.getCode() 0 ok, 1 cancelled, 2 not an image,
 * 3 missing file, 4 no activity to handle it; getPath() the picked file.
 */
public interface SelectionCallback {
	void onPicked(PickResult result);
}
